package presentation.callbacks

import com.lanviren.taxi.android.presentation.view.DocumentsActivity
import com.lanviren.taxi.android.presentation.view.UserInfoActivity
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.SelectItemActivity
import country.PhoneCode as CountryCode
import ey.MainScreen
import ey.Row
import ey.SelectProfilePresenter
import app.api.OrderScreen
import fk.Option
import app.driver.ui.BaseProgressActivity
import app.bus.TypedEvent
import app.screen.ActivityNavigator
import app.driver.history.HistoryController
import java.util.Optional
import java.util.function.Consumer
import animation.EnterAnimation
import m70.Subject
import s70.LazyValue
import child.ChildManager
import app.provider.MapProvider
import ui.CodeEditScreen
import view.binding.OptionalBinder
import view.binding.ValueBinder
import app.dispatch11.PageRepositoryFacade
import app.dispatch11.ResultsRepository
import app.dialog.ActionDialogHost
import app.money.Section
import app.model.Money
import app.account.AccountEditViewModel as ProfilePresenter
import wy.BalanceView
import app.logging.LogLevel
import signup.SignUpPresenter
import events.ScreenEvent as ProfileEvent
import states.SignUpField as SignUpEvent
import yv.PendingValue
import app.vehicleform.VehicleFormView
import app.ui.recycler.BaseListView
import app.ui.recycler.SimpleListView
import app.driver.online.OnlineState
import app.onboarding.SignInPresenter

/** A consumer that applies a predefined action to a target. */
public class ActionConsumer(private val target: Any, private val kind: Int) : Consumer<Any?> {

    /**
     * Each kind casts target and t to its own types, and a mismatch throws ClassCastException. Any
     * kind not listed, including a negative one, treats target as a SimpleListView.
     */
    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
    override fun accept(t: Any?) {
        when(kind) {
            BUILD_SECTION -> {
                val section = target as Section
                val row = t as Row
                // The back reference is set before the row joins the list. The items list must be
                // an ArrayList at run time, or the cast throws.
                row.section = section
                (section.items as ArrayList<Any?>).add(row)
            }
            SHOW_MAIN -> {
                target as MainScreen
                t as Int
                // The system default animation is used when useSystemLocale is true, and right to
                // left otherwise.
                val enter = if (target.useSystemLocale) EnterAnimation.DEFAULT_SYSTEM else EnterAnimation.RIGHT_TO_LEFT
                target.logger.log(LogLevel.TRACE, null, ChildManager.describeCall("ChildManager", "showMainPage", arrayOf<Any?>(t, enter)))
                target.navigation.navigator.navigate(DriverMainActivity::class.java, t, enter)
            }
            SHOW_SELECT_PROFILE -> {
                target as SelectProfilePresenter
                t as Int?
                target.profileSelected = true
                target.logEvent("showSelectProfilePage", t, target.host.enterAnim)
                (target.navigator() as ActivityNavigator).navigate(
                    SelectItemActivity::class.java,
                    t!!,
                    target.host.enterAnim
                )
            }
            SHOW_SIGN_IN_STATUS -> {
                target as SignInPresenter
                t as Int?
                target.logEvent("showSignInStatusPage", t, target.holder.enterAnim)
                (target.navigator as ActivityNavigator).openSignInStatus(t!!, target.holder.enterAnim)
            }
            SHOW_USER_INFO -> {
                target as UserInfoPresenter
                t as Int?
                if (!target.host.isDemoMode) {
                    target.host.navigation.preferences.putString("DEMO_MODE_STEP_WAS_SHOWN", false.toString())
                }
                target.logEvent("showUserInfoPage", t, target.host.enterAnim)
                (target.navigator() as ActivityNavigator).navigate(UserInfoActivity::class.java, t!!, target.host.enterAnim)
            }
            UPDATE_TEXT_FIELD -> {
                target as ValueBinder
                // The value is stored before it is published, so subscribers that read current see
                // the new value. A null becomes an empty Optional.
                target.current.set(t)
                target.updates.onNext(Optional.ofNullable(t))
            }
            UPDATE_CODE_EDIT -> {
                target as CodeEditScreen
                val text = t as String?
                // The typed code is stored without being pushed back to the field, then published.
                target.textProperty.setValue(text)
                if (text != null) {
                    target.changeSubject.onNext(text)
                }
            }
            UPDATE_OPTIONAL_BINDER -> {
                target as OptionalBinder
                target.current.set(t)
                target.updates.onNext(Optional.ofNullable(t))
            }
            SETUP_ACTIVITY_BAR -> {
                target as OnlineState
                val screen = t as OrderScreen
                (target.views as Subject<Any?>).onNext(screen.view)
            }
            SHOW_ACTIVITY_PAGE -> {
                target as PageRepositoryFacade
                target.pages.onNext((t as OrderScreen).view)
            }
            SHOW_ACTIVITY_RESULT -> {
                target as ResultsRepository
                target.results.onNext((t as OrderScreen).view)
            }
            SHOW_WARNING_DIALOG -> {
                target as ActionDialogHost
                target.message = t as String?
            }
            UPDATE_PROFILE_PHONE -> {
                target as ProfilePresenter
                t as CountryCode?
                if (target.phoneCode !== t) {
                    target.phoneCode = t
                    target.sendEvent(ProfileEvent.SET_PHONE_CODE, t)
                }
            }
            SHOW_FEE -> {
                target as HistoryController
                val balance = t as BalanceView?
                (target.pendingDetail as Money?)?.let {
                    target.showBalance(balance, it)
                }
            }
            UPDATE_PROFILE_PHONE_SIGN -> {
                target as SignUpPresenter
                t as CountryCode?
                if (target.phoneCountry !== t) {
                    target.phoneCountry = t
                    target.updateField(SignUpEvent.SET_PHONE_CODE, t)
                }
            }
            SETUP_MAP_PROVIDER -> {
                target as TypedEvent
                val view = t as VehicleFormView
                // A null provider clears the view's provider. The view must be a
                // BaseProgressActivity, or the cast throws.
                val mapProvider = target.payload as MapProvider?
                (view as BaseProgressActivity).mapController.mapProvider = mapProvider
            }
            SETUP_ACTIVITY_RESULT -> {
                target as DocumentsActivity
                val option = t as Option
                val pending = (target.pendingOption as LazyValue<*>).value as PendingValue
                // Delivers the option at once when a consumer is attached, else keeps it for later.
                var stored: Option? = null
                val consumer = pending.consumer
                if (consumer != null) {
                    consumer.accept(option)
                } else {
                    stored = option
                }
                // A delivered option clears the stored value, so it is not kept for later. With no
                // consumer, the newest option replaces any earlier one.
                pending.value = stored
            }
            SHOW_VISIBLE_ITEM -> {
                target as BaseListView
                t as Int
                // t is only checked to be an Int. Its value is unused, and the list's own
                // itemConsumer is registered.
                target.observeVisibleItem(target.itemConsumer)
            }
            else -> {
                target as SimpleListView
                t as Int
                target.observeVisibleItem(target.itemConsumer)
            }
        }
    }

    private companion object {
        /** A kind that adds the row to the section. */
        private const val BUILD_SECTION = 0

        /** A kind that signals to show the main page. */
        private const val SHOW_MAIN = 1

        /** A kind that signals to show the select profile page. */
        private const val SHOW_SELECT_PROFILE = 2

        /** A kind that signals to show the sign in status page. */
        private const val SHOW_SIGN_IN_STATUS = 3

        /** A kind that signals to show the user info page. */
        private const val SHOW_USER_INFO = 4

        /** A kind that stores and publishes a new value of the value binder. */
        private const val UPDATE_TEXT_FIELD = 5

        /** A kind that stores and publishes new text of the code edit screen. */
        private const val UPDATE_CODE_EDIT = 6

        /** A kind that stores and publishes a new value of the optional binder. */
        private const val UPDATE_OPTIONAL_BINDER = 7

        /** A kind that forwards the order screen view to the online state. */
        private const val SETUP_ACTIVITY_BAR = 8

        /** A kind that forwards the order screen view to the page repository. */
        private const val SHOW_ACTIVITY_PAGE = 9

        /** A kind that forwards the order screen view to the results repository. */
        private const val SHOW_ACTIVITY_RESULT = 10

        /** A kind that sets the dialog message. */
        private const val SHOW_WARNING_DIALOG = 11

        /** A kind that signals to update the phone code. */
        private const val UPDATE_PROFILE_PHONE = 12

        /** A kind that shows the balance with the pending fee. */
        private const val SHOW_FEE = 13

        /** A kind that signals to update the phone code for sign up. */
        private const val UPDATE_PROFILE_PHONE_SIGN = 14

        /** A kind that signals to set up the map provider. */
        private const val SETUP_MAP_PROVIDER = 15

        /** A kind that delivers or stores the selected option. */
        private const val SETUP_ACTIVITY_RESULT = 16

        /** A kind that signals to set up a visible item consumer. */
        private const val SHOW_VISIBLE_ITEM = 17
    }
}
