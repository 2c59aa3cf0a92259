package mz;

import android.app.Activity;

import java.util.function.Function;

import express.libya.driver.R;

/**
 * Parts of the screen model of the comment page that AccountFieldSetup's kinds do not reach; each
 * kind finds its view on the page (the activity given): 0 the send button.
 */
public final class CommentFieldSetup implements Function<Object, Object> {
    public final int kind;

    public CommentFieldSetup(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 0) {
            return ((Activity) value).findViewById(value instanceof com.lanviren.taxi.driver.view.DriverReportUnpaidActivity
                    ? R.id.report_unpaid_send_button : R.id.feedback_details_send_button);
        }
        throw new IllegalStateException("Unknown comment field kind " + kind);
    }
}
