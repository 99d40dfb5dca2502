package pn;

/** Marks a value that is never null (written under the name the sources give). */
public @interface d_2 {
}
