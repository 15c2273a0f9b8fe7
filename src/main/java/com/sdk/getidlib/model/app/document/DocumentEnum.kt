/*
 * Document kinds, each paired with a lowercase hyphenated name such as "id-card".
 */
package com.sdk.getidlib.model.app.document

enum class DocumentEnum(val documentName: String) {
    PASSPORT("passport"),
    ID_CARD("id-card"),
    DRIVING_LICENCE("driving-licence"),
    RESIDENCE_PERMIT("residence-permit")
}
