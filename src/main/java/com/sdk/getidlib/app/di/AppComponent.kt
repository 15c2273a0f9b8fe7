/*
 * Holds the SDK's process-wide objects. One AppSetupState instance is shared by the network
 * component, the setup repository and the events repository, so a base URL or current screen set
 * in one place is seen by the others. eventsRepository needs a Context, so init must run before it
 * is read; reading it earlier throws because it is lateinit.
 */
package com.sdk.getidlib.app.di

import android.content.Context
import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.model.data.cache.runtime.AppSetupState
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepositoryImpl
import com.sdk.getidlib.model.data.repository.events.EventsRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.photo.PhotoRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepositoryImpl

internal object AppComponent {

    val setupState = AppSetupState()

    val setupRepository = SetupRepositoryImpl(NetworkComponent(setupState), setupState)

    val documentTypeRepository = DocumentTypeRepositoryImpl()

    val formRepository = FormRepository()

    val photoRepository = PhotoRepository()

    lateinit var eventsRepository: EventsRepository

    fun init(context: Context) {
        // Keeps the application context rather than the one passed in, so no Activity is held
        // after it is destroyed; each call replaces the previous repository.
        eventsRepository = EventsRepository(context.applicationContext, setupState)
    }
}
