package pn;

/** Marks a value that may be null (written under the name the sources give). */
public @interface e_2 {
}
