/*
 * Hands out one cached client per tag returned by LogUtils.getTag and creates it on the first
 * request. forTag is synchronized, so concurrent callers share a single map entry.
 */
package logging2;

import java.util.HashMap;
import java.util.Map;

public class LoggerFactory {
    final static Map<String, AmplitudeClient> loggers = new HashMap<String, AmplitudeClient>();

    static public synchronized AmplitudeClient forTag(String tagName) {
        String tag = LogUtils.getTag(tagName);
        AmplitudeClient logger = loggers.get(tag);
        if (logger == null) {
            logger = new AmplitudeClient(tag);
            loggers.put(tag, logger);
        }
        return logger;
    }

    public static AmplitudeClient getDefault() {
        return forTag(null);
    }
}
