/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package rentaNor.AutoPlay;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="rentaNor.AutoPlay.permission.C2D_MESSAGE";
  }
}
