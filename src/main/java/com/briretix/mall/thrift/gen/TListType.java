package com.briretix.mall.thrift.gen;

import org.apache.thrift.TEnum;

public enum TListType implements TEnum {
  /**
   * ALL is -1, below every other code, so it differs from any single state.
   */
  ALL(-1),
  FRESH(0),
  INUSE(1),
  USED(2),
  DEL(3),
  TO_APPROVE(10),
  REJECTED(11),
  INVALID(12);

  private final int value;

  private TListType(int value) {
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
  public static TListType findByValue(int value) { 
    // Codes have a gap after 3 and start again at 10, so the integer values cannot be used as
    // ordinal indexes.
    switch (value) {
      case -1:
        return ALL;
      case 0:
        return FRESH;
      case 1:
        return INUSE;
      case 2:
        return USED;
      case 3:
        return DEL;
      case 10:
        return TO_APPROVE;
      case 11:
        return REJECTED;
      case 12:
        return INVALID;
      default:
        // Unknown codes give null, so callers must check before using the result.
        return null;
    }
  }
}
