/*
 * Holds one shared integer constant, zero, for use elsewhere.
 */
package appconfig;

public class Defaults {
   public static final int zero = 0;

}
