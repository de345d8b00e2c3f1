package com.briretix.thrift.gen;

/**
 * Numbering starts at 1, so 0 is not a valid value and findByValue(0) returns null.
 */
public enum TOrgType implements org.apache.thrift.TEnum {
  ORG_TYPE_BRIRETIX(1),
  ORG_TYPE_SINGLE(2),
  ORG_TYPE_NORMAL(3);

  private final int value;

  private TOrgType(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static TOrgType findByValue(int value) { 
    // Only 1, 2 and 3 resolve; 0, negatives and anything newer return null.
    switch (value) {
      case 1:
        return ORG_TYPE_BRIRETIX;
      case 2:
        return ORG_TYPE_SINGLE;
      case 3:
        return ORG_TYPE_NORMAL;
      default:
        return null;
    }
  }
}
