package captcha;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An analytics event of the passive captcha: its name, the site key it concerns, its extra data
 * and the parameters sent for it.
 */
public interface CaptchaEvent {
    String getEventName();

    String getKey();

    Map<?, ?> getData();

    LinkedHashMap<String, Object> getParams();
}
