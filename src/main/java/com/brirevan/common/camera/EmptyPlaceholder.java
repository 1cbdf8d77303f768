package com.brirevan.common.camera;

 /**
  * Declares an empty package-private class with no fields or methods.
  */
 class EmptyPlaceholder {
}
