/*
 * value lists the scopes an annotated API is limited to.
 */
package annotation;

/** Marks an API meant only for the given scopes. */
public @interface Restriction {
    Scope[] value();

    enum Scope { LIBRARY, LIBRARY_GROUP, SUBCLASSES }
}
