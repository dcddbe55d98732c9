/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant inside a nested class.
 */
package com.belvera;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.belvera.app.permission.C2D_MESSAGE";
  }
}
