package com.briretix.thrift.gen;

/**
 * Wire integers are fixed at 0 and 1; changing them breaks peers that encode the same enum, and
 * findByValue must be kept in step.
 */
public enum TOrderType implements org.apache.thrift.TEnum {
  ORDER_ASC(0),
  ORDER_DESC(1);

  private final int value;

  private TOrderType(int value) {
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
  public static TOrderType findByValue(int value) { 
    // Unknown integers map to null rather than throwing, so callers must null-check values from
    // newer peers.
    switch (value) {
      case 0:
        return ORDER_ASC;
      case 1:
        return ORDER_DESC;
      default:
        return null;
    }
  }
}
