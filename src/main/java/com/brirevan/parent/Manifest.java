package com.brirevan.parent;

/**
 * Empty final holder class in the com.brirevan.parent package.
 */
public final class Manifest {
}
