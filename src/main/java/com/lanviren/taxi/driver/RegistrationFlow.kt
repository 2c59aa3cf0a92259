package com.lanviren.taxi.driver

import account.AccountRepository
import animation.EnterAnimation
import app.consumers.ActionConsumer as StepConsumer
import app.api.DocumentUpload
import app.api.DocumentsRequest
import app.api.DriverDocuments
import app.form.FieldInput
import app.editor.DriverRegistrationPresenter
import app.format.CardFormatter
import app.onboarding.DemoPresenter
import help.HelpRepository
import injection.DocumentsComponent
import repository.SelectionRepository
import repository.UploadRepository
import selection.SelectionEntry
import session.ProfileSession
import app.order3.UserInfoPresenter
import app.providers.Provider2
import app.screen.PresenterScreen
import model.Region
import model.UserProfile
import network.ApiClient
import network.ServerProfileApi
import presentation.callbacks.ActionConsumer
import regions.RegionProvider
import resources.StringsProvider
import verification.VerificationService

/**
 * The registration of a new driver: an account with no profile yet, where public sign-up is
 * allowed. Each page is run by its presenter, registered under its own controller id; when the
 * driver has completed a page (its presenter closes), the page goes and the flow opens the next:
 * the user info page, then the documents page. What a page saves goes to the server as the driver
 * enters it.
 */
class RegistrationFlow(private val app: DriverApp) {

    private val log: CardFormatter = CardFormatter.forClass(RegistrationFlow::class.java)

    /** The driver's region, once picked. */
    @Volatile
    var region: Region? = null

    fun start() {
        bindAccountParts()
        openUserInfo()
    }

    /**
     * The parts of the app graph the registration pages take their services from, where the app
     * has not bound them yet: the driver's account (saved through the server), the region, the
     * verification of a changed contact, the pages' texts and the main thread's scheduler. The
     * phone codes and the flows the pages start are the app's (DriverApp.buildGraph, setUpWork).
     * The profile hub's user info page takes the same parts (PageLauncher).
     */
    fun bindAccountParts() {
        val component = app.appComponent()
        if (component.accountRepositoryProvider == null) {
            val accounts = AccountRepository(ApiClient(ServerProfileApi(app.orderManager)))
            component.accountRepositoryProvider = Provider2 { accounts }
        }
        if (component.regionProviderProvider == null) {
            val regions = RegionProvider { region }
            component.regionProviderProvider = Provider2 { regions }
        }
        val core = component.core
        if (core.verificationServiceProvider == null) {
            val verification = VerificationService(component, app.pageLauncher)
            core.verificationServiceProvider = Provider2 { verification }
        }
        if (core.screenTextsProvider == null) {
            val rideState = deps.Dependencies(component).stateHolder
            val texts = StringsProvider { rideState.settings }
            core.screenTextsProvider = Provider2 { texts }
        }
        if (core.schedulerProvider == null) {
            core.schedulerProvider = Provider2 { component.mainScheduler() }
        }
    }

    /** The driver's name, email and emergency phone (UserInfoActivity, opened by its flow step). */
    private fun openUserInfo() {
        val presenter = UserInfoPresenter(app.appComponent(), UserProfile(), true, true, false, EnterAnimation.RIGHT_TO_LEFT, false)
        val opener = presentation.callbacks.UserInfoPresenter(
            presentation.callbacks.UserInfoPresenter.Host(false,
                presentation.callbacks.UserInfoPresenter.Navigation(app.preferences!!), EnterAnimation.RIGHT_TO_LEFT),
            app.activityNavigator, log)
        open(USER_INFO_ID, presenter, ::openDocuments) { ActionConsumer(opener, SHOW_USER_INFO).accept(USER_INFO_ID) }
    }

    /**
     * The driver's documents (DocumentsActivity for DriverRegistrationPresenter, opened by the
     * flow's step app.onboarding.DemoPresenter through app.consumers.ActionConsumer kind 9).
     */
    private fun openDocuments() {
        bindDocumentsParts()
        val host = object : navigation.ScreenHost(app.appComponent().graph) {
            // The registration page's menu (after a confirmed logout): the app holds none.
            override fun openMenu() {
                log.warn("No menu on the registration page")
            }
        }
        val presenter = DriverRegistrationPresenter(host, false)
        val step = DemoPresenter(DemoPresenter.Holder(app.preferences!!.store, EnterAnimation.RIGHT_TO_LEFT), app.activityNavigator, log)
        open(DOCUMENTS_ID, presenter, {}) { StepConsumer(step, SHOW_DOCUMENTS).accept(DOCUMENTS_ID) }
    }

    /**
     * The parts the documents page's presenter takes from the app graph (DocumentsComponent):
     * the driver's picks per document, the uploads of the picked photos (DocumentUpload, which the
     * server keeps), and the driver's session: a new driver has no profile yet, so the page's
     * "need help" option stays off and neither its help requests nor its settings are asked for.
     */
    fun bindDocumentsParts() {
        val component = app.appComponent()
        if (component.selectionRepositoryProvider == null) {
            val selection = SelectionRepository()
            component.selectionRepositoryProvider = Provider2 { selection }
        }
        if (component.uploadRepositoryProvider == null) {
            val uploads = DocumentUploads(app.orderManager)
            component.uploadRepositoryProvider = Provider2 { uploads }
        }
        if (component.graph.documents == null) {
            val session = ProfileSession { null }
            component.graph.documents = DocumentsComponent().apply {
                appComponent = component
                sessionProvider = Provider2 { session }
                settingsRepositoryProvider = Provider2 { null }
                helpModule = DocumentsComponent.HelpModule().apply {
                    helpRepositoryProvider = Provider2 { NoRegistrationHelp }
                }
            }
        }
    }

    /** The registration help: the app has no channel to support for it. */
    private object NoRegistrationHelp : HelpRepository {
        override fun sendRegistrationHelp(profile: model.Profile?): m60.a_2 =
            m60.a_2.from(io.reactivex.rxjava3.core.Completable.error(UnsupportedOperationException("No registration help")))

        override fun confirmRequest() {}
    }

    /**
     * The documents as the server keeps them: the server names the documents to hand in
     * (DocumentsRequest, answered with DriverDocuments); each picked photo goes to the server as a
     * DocumentUpload, one after another; the upload completes (on the main thread) once the server
     * has answered each, and a sent photo counts as unchanged from then on. A photo the server did
     * not take is logged and stays changed, so Save stays on for it.
     */
    class DocumentUploads(private val requests: orders.OrderManager) : UploadRepository {
        private val log: CardFormatter = CardFormatter.forClass(DocumentUploads::class.java)

        /** The documents as last loaded, or null before the first load. */
        @Volatile
        var documents: List<model.Document>? = null

        override fun getDocuments(): java.util.Optional<Any> = java.util.Optional.ofNullable(documents)

        override fun load(): io.reactivex.rxjava3.core.Single<List<FieldInput>> =
            (requests.send(DocumentsRequest()).rx() as io.reactivex.rxjava3.core.Single<*>).map { answer ->
                val fields = (answer as DriverDocuments).fields
                documents = fields.map { model.Document(it.key, false, true) }
                fields.map { FieldInput(it, null, null, false, false, null) }
            }

        override fun upload(entries: List<SelectionEntry>): m60.a_2 = m60.a_2.g(*entries.map { entry ->
            m60.a_2.from(io.reactivex.rxjava3.core.Completable.defer {
                val upload = DocumentUpload()
                upload.documentId = entry.document.id
                upload.image = entry.pendingFile.readBytes()
                requests.send(upload).rx().ignoreElement().observeOn(app.delegate.TaskRunners.main.rx())
                    .doOnComplete { entry.changed = false }
                    .doOnError { log.warn("A document was not saved", it) }.onErrorComplete()
            })
        }.toTypedArray())
    }

    /**
     * Registers presenter under id and opens its page; when the presenter closes, its page goes and
     * next opens the page after it.
     */
    private fun open(id: Int, presenter: PresenterScreen, next: () -> Unit, openPage: () -> Unit) {
        app.controllerManager().register(id, presenter)
        presenter.disposables.add(presenter.closed.subscribe(p60.f_2<Any?> { closed ->
            if (closed == true) {
                OrderScreensGraph.finishPages(app, id)
                app.controllerManager().unregister(id)
                next()
            }
        }))
        openPage()
    }

    companion object {
        /** The controller ids of the registration pages. */
        const val USER_INFO_ID = 11
        const val DOCUMENTS_ID = 12

        /** presentation.callbacks.ActionConsumer's kind that opens the user info page. */
        private const val SHOW_USER_INFO = 4

        /** app.consumers.ActionConsumer's kind that opens the documents page for DemoPresenter. */
        private const val SHOW_DOCUMENTS = 9
    }
}
