package app.util;

public final class Retry {
    // Applies the method up to count times, stopping early once the merger returns no new input.
    public static <TInput, TResult, TException extends Throwable> TResult retry(
            int count,
            TInput input,
            ThrowingFunction<TInput, TResult, TException> method,
            ResultMerger<TInput, TResult> condition) throws TException
    {
        TResult result;
        // A count below 1 still runs method once and never calls the merger.
        if (count < 1) {
            return method.apply(input);
        }
        int k = 0;
        do {
            // An exception from method propagates immediately; it never triggers another attempt.
            result = method.apply(input);
            // For example, count 3 allows at most three calls, and the last result is returned.
            input = condition.merge(input, result);
            if (input == null) {
                break;
            }
            k++;
        } while (k < count);
        return result;
    }

    private Retry() {
    }
}
