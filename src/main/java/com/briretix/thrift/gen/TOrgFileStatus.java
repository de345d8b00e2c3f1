package com.briretix.thrift.gen;

/**
 * Values 0 to 2 travel on the wire as plain integers; reordering constants is harmless, but
 * renumbering them is not.
 */
public enum TOrgFileStatus implements org.apache.thrift.TEnum {
  ORGFILE_STATUS_SUBMIT(0),
  ORGFILE_STATUS_REJECT(1),
  ORGFILE_STATUS_APPROVED(2);

  private final int value;

  private TOrgFileStatus(int value) {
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
  public static TOrgFileStatus findByValue(int value) { 
    // Any integer outside 0 to 2 yields null, so a status added by a newer peer reads as absent
    // here.
    switch (value) {
      case 0:
        return ORGFILE_STATUS_SUBMIT;
      case 1:
        return ORGFILE_STATUS_REJECT;
      case 2:
        return ORGFILE_STATUS_APPROVED;
      default:
        return null;
    }
  }
}
