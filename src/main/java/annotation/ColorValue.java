package annotation;

/** Marks an int that holds a colour value. */
public @interface ColorValue {
}
