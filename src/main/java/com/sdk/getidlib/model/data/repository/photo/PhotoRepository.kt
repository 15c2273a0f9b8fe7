/*
 * Ordered list of saved photo files; its size tells the presenter how many sides are captured.
 */
package com.sdk.getidlib.model.data.repository.photo

import java.io.File

internal class PhotoRepository {
    val photos: MutableList<File> = mutableListOf()
}
