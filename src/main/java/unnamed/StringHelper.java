/*
 * Wraps text in a new StringBuilder; null text throws NullPointerException.
 */
package unnamed;

public class StringHelper {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
