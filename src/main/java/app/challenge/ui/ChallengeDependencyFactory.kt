/*
 * Builds one dependency of the challenge activity, chosen by kind: the interactor, the view model,
 * the state factory, the parsed launch arguments, the activity holder, the navigator, the progress
 * view factory, the HTTP client, the hosted fragment, that fragment's challenge UI, or the
 * inflated layout binding. Many branches read other dependencies through the activity's lazy
 * fields and cast their values to ErrorReporter, ChallengeHandler, ChallengeNavigator,
 * ChallengeViewModel or ChallengeFragment, so those dependencies must be resolvable when the
 * branch runs. The factory keeps no cache of its own; each invoke runs the selected branch again.
 */
package app.challenge.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import app.challenge.ChallengeHandler
import app.challenge.ChallengeInteractor
import app.challenge.ChallengeNavigator
import app.challenge.ChallengeViewModel
import app.context.WorkContext
import app.databinding.ChallengeLayoutBinding
import app.dispatch6.AcsRequest
import app.http.ChallengeHttpConfig
import app.http.ErrorReporter
import app.http.HttpClient
import com.google.android.gms.internal.mlkit_vision_face_bundled.ff_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.la_2
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import express.libya.driver.R

/**
 * Builds one of the lazily created dependencies of [ChallengeActivity]; [kind] selects which one.
 */
class ChallengeDependencyFactory(
    @JvmField val activity: ChallengeActivity,
    @JvmField val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> ChallengeInteractor(
                activity.x().transactionData,
                activity.L0.value as ErrorReporter,
                activity.x().sdkTransaction,
                ChallengeActivity.W0
            )
            // The request and the view model get different work contexts: ChallengeActivity.W0
            // goes to AcsRequest, while the view model itself receives WorkContext.instance.
            1 -> {
                val workContext = ChallengeActivity.W0
                val acsUrl = activity.x().executorConfig.acsUrl
                val errorReporter = activity.L0.value as ErrorReporter
                ChallengeViewModel(
                    AcsRequest(acsUrl, errorReporter, workContext),
                    errorReporter,
                    WorkContext.instance
                )
            }
            2 -> ChallengeStateFactory(
                activity.O0.value as ChallengeHandler,
                activity.K0.value as ChallengeNavigator,
                activity.L0.value as ErrorReporter
            )
            // A missing extras bundle is replaced by an empty one, so absent arguments end in
            // requireNotNull throwing IllegalArgumentException instead of a null dereference.
            3 -> {
                val extras = activity.intent.extras ?: Bundle.EMPTY
                requireNotNull(ff_2.d(extras, "extra_args", ChallengeArgs::class.java)) as ChallengeArgs
            }
            4 -> ActivityHolder(activity)
            // The navigator reads P0's value as the ChallengeViewModel, and the state factory in
            // branch 2 reads K0 as a ChallengeNavigator, so these lazy values form a chain.
            5 -> ChallengeNavigator(
                activity.x().timeout,
                activity.P0.value as ChallengeViewModel,
                activity.x().transactionData
            )
            6 -> ProgressViewFactory(activity, activity.x().uiCustomization)
            7 -> {
                val applicationContext = activity.applicationContext
                HttpClient(
                    applicationContext,
                    ChallengeHttpConfig(activity.x().transactionData.sdkConfig)
                )
            }
            // The fragment is not created here; it is fetched from the container of the binding
            // held in N0, and branch 9 reads M0 as that fragment.
            8 -> (activity.N0.value as ChallengeLayoutBinding).fragmentContainer.getFragment<ChallengeFragment>()
            9 -> (activity.M0.value as ChallengeFragment).challengeUi()
            else -> {
                // The layout is inflated without a parent; the binding cast below requires its
                // root view to be a FrameLayout.
                val view = activity.layoutInflater.inflate(R.layout.stripe_challenge_activity, null, false)
                // When the container view is absent, a NullPointerException naming the resource is
                // thrown instead of building a binding with a null container.
                val fragmentContainer = la_2.a(view, R.id.fragment_container) as FragmentContainerView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.fragment_container)
                    )
                ChallengeLayoutBinding(view as FrameLayout, fragmentContainer)
            }
        }
    }
}
