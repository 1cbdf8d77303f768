package com.brirevan.common;

/**
 * Only three server codes are known here.
 */
public enum Constant$ResponseCode
{
  ResponseCodeSuccess(0), ResponseCodePasswordError(3), ResponseCodeNetworkError(101);

  private int value = 0;

  private Constant$ResponseCode(int value)
  {
    this.value = value;
  }

  public static Constant$ResponseCode valueOf(int value) {
    switch (value) {
    case 101:
      return ResponseCodeNetworkError;
    case 0:
      return ResponseCodeSuccess;
    case 3:
      return ResponseCodePasswordError;
    }
    // Any other code returns null, so callers must check for null before using the result.
    return null;
  }

  public int value()
  {
    return this.value;
  }
}
