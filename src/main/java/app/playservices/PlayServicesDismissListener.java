package app.playservices;

import android.content.DialogInterface;

import app.dialog.ActionResult;
import app.dialog.ActionStyle;

import com.lanviren.taxi.driver.DriverLauncherActivity;

import app.dialog.SearchPresenter;

import express.libya.driver.R;

import java.util.Arrays;

/**
 * Runs when a dialog shown by DriverLauncherGate's activity is dismissed. It tells the activity
 * first, then shows a dialog saying Google Play services are required. That dialog's button list
 * holds OK as the primary action and Exit as the secondary one. The DriverTaskDispatcher built
 * with kind 0 is given the OK action and the gate, and it handles the new dialog's actions. Exit
 * is also set as the cancel button, and the dialog is cancelable.
 */
public final class PlayServicesDismissListener implements DialogInterface.OnDismissListener {
    public final DriverLauncherGate host;

    public PlayServicesDismissListener(DriverLauncherGate driverLauncherGate) {
        this.host = driverLauncherGate;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The array is filled below and then passed through Arrays.asList, so the buttons keep the
        // order OK then Exit.
        ActionResult[] actionResults = new ActionResult[2];
        DriverLauncherGate driverLauncherGate = this.host;
        DriverLauncherActivity activity = driverLauncherGate.activity;
        activity.onDialogDismissed();
        ActionResult actionResult = actionResults[0] = new ActionResult(activity.getString(R.string.General_Button_Ok), ActionStyle.PRIMARY);
        ActionResult exitAction = actionResults[1] = new ActionResult(activity.getString(R.string.General_Button_Exit), ActionStyle.SECONDARY);
        DriverTaskDispatcher driverTaskDispatcher = new DriverTaskDispatcher(0, actionResult, driverLauncherGate);
        SearchPresenter searchPresenter = new SearchPresenter(activity, activity, driverTaskDispatcher);
        searchPresenter.setTitleText(activity.getString(R.string.Launcher_NoGooglePlayServices_Title));
        searchPresenter.setMessageText(activity.getString(R.string.Launcher_GooglePlayServicesRequired_Message));
        searchPresenter.setButtons(Arrays.asList(actionResults));
        // The cancel button is the same Exit object as in the button list, so cancelling the
        // dialog acts like choosing Exit.
        searchPresenter.cancelButton = exitAction;
        searchPresenter.setCancelable(true);
        searchPresenter.present();
    }
}
