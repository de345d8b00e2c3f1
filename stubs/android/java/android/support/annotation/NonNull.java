// Stand-in for the Android support annotations' NonNull: marks a value that should never be null.
package android.support.annotation;

public @interface NonNull {
}
