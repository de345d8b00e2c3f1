/*
 * Holds one configuration entry as four optional string fields and converts it to and from Apache
 * Thrift protocols. A field counts as set exactly when it is non-null, and equality, ordering,
 * copying and both wire encodings all test presence that way. Serialization goes through read and
 * write, which pick a scheme object by the scheme class the protocol reports. The standard scheme
 * writes tagged fields ended by a stop marker, and the tuple scheme writes a four-bit presence
 * mask followed by the present strings in id order. Java serialization reuses the same path over a
 * compact protocol.
 */
package com.briretix.thrift.gen;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class TBriretixConfig implements org.apache.thrift.TBase<TBriretixConfig, TBriretixConfig._Fields>, java.io.Serializable, Cloneable, Comparable<TBriretixConfig> {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TBriretixConfig");

  /**
   * Each descriptor pairs a wire name, the STRING type and a numeric field id; the standard scheme
   * writes these ids and its reader dispatches on them, so ids 1 to 4 must stay in step with
   * findByThriftId and the read switch.
   */
  private static final org.apache.thrift.protocol.TField CONFIG_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("config_type", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField CONF_KEY_FIELD_DESC = new org.apache.thrift.protocol.TField("conf_key", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField CONF_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("conf_value", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField CONF_DESC_FIELD_DESC = new org.apache.thrift.protocol.TField("conf_desc", org.apache.thrift.protocol.TType.STRING, (short)4);

  /**
   * Maps the scheme class a protocol reports through getScheme to a factory for this struct; only
   * the standard and tuple schemes are registered, so read and write work only with protocols
   * reporting one of those two.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new TBriretixConfigStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TBriretixConfigTupleSchemeFactory());
  }

  /**
   * Public fields where null means unset; the scheme readers assign them directly rather than
   * through the setters.
   */
  public String config_type;
  public String conf_key;
  public String conf_value;
  public String conf_desc;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    CONFIG_TYPE((short)1, "config_type"),
    CONF_KEY((short)2, "conf_key"),
    CONF_VALUE((short)3, "conf_value"),
    CONF_DESC((short)4, "conf_desc");

    /**
     * Name-to-constant index filled once in the static block below from each constant's wire name;
     * it backs findByName, where a name matching no field gives null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids come from the wire, so an unknown one such as 5 gives null instead of throwing and
      // lets the caller decide what to do with the field.
      switch(fieldId) {
        case 1: // CONFIG_TYPE
          return CONFIG_TYPE;
        case 2: // CONF_KEY
          return CONF_KEY;
        case 3: // CONF_VALUE
          return CONF_VALUE;
        case 4: // CONF_DESC
          return CONF_DESC;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but an unknown id such as 0 becomes an
      // IllegalArgumentException naming that id.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in constant order; the map is then wrapped read-only and registered
    // under this class so Thrift's generic metadata lookups can find it, with DEFAULT marking each
    // field as neither required nor optional.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.CONFIG_TYPE, new org.apache.thrift.meta_data.FieldMetaData("config_type", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CONF_KEY, new org.apache.thrift.meta_data.FieldMetaData("conf_key", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CONF_VALUE, new org.apache.thrift.meta_data.FieldMetaData("conf_value", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CONF_DESC, new org.apache.thrift.meta_data.FieldMetaData("conf_desc", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(TBriretixConfig.class, metaDataMap);
  }

  public TBriretixConfig() {
  }

  /**
   * Assigns the four values as given, so passing null for any argument leaves that field unset.
   */
  public TBriretixConfig(
    String config_type,
    String conf_key,
    String conf_value,
    String conf_desc)
  {
    this();
    this.config_type = config_type;
    this.conf_key = conf_key;
    this.conf_value = conf_value;
    this.conf_desc = conf_desc;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public TBriretixConfig(TBriretixConfig other) {
    // Copies only fields that are set; String is immutable, so sharing the reference is enough for
    // a deep copy, and unset fields simply stay null.
    if (other.isSetConfig_type()) {
      this.config_type = other.config_type;
    }
    if (other.isSetConf_key()) {
      this.conf_key = other.conf_key;
    }
    if (other.isSetConf_value()) {
      this.conf_value = other.conf_value;
    }
    if (other.isSetConf_desc()) {
      this.conf_desc = other.conf_desc;
    }
  }

  public TBriretixConfig deepCopy() {
    return new TBriretixConfig(this);
  }

  @Override
  public void clear() {
    // Nulling every field returns the struct to the all-unset state that isSet, equals and both
    // writers test for.
    this.config_type = null;
    this.conf_key = null;
    this.conf_value = null;
    this.conf_desc = null;
  }

  public String getConfig_type() {
    return this.config_type;
  }

  /**
   * Returns this so calls can be chained; passing null has the same effect as unsetConfig_type.
   */
  public TBriretixConfig setConfig_type(String config_type) {
    this.config_type = config_type;
    return this;
  }

  public void unsetConfig_type() {
    this.config_type = null;
  }

  /** Returns true if field config_type is set (has been assigned a value) and false otherwise */
  public boolean isSetConfig_type() {
    return this.config_type != null;
  }

  /**
   * Presence is only non-nullness, so true cannot mark a field set and leaves it untouched, while
   * false clears the value; the readers call it with true right after assigning, where it has no
   * effect.
   */
  public void setConfig_typeIsSet(boolean value) {
    if (!value) {
      this.config_type = null;
    }
  }

  public String getConf_key() {
    return this.conf_key;
  }

  public TBriretixConfig setConf_key(String conf_key) {
    this.conf_key = conf_key;
    return this;
  }

  public void unsetConf_key() {
    this.conf_key = null;
  }

  /** Returns true if field conf_key is set (has been assigned a value) and false otherwise */
  public boolean isSetConf_key() {
    return this.conf_key != null;
  }

  public void setConf_keyIsSet(boolean value) {
    if (!value) {
      this.conf_key = null;
    }
  }

  public String getConf_value() {
    return this.conf_value;
  }

  public TBriretixConfig setConf_value(String conf_value) {
    this.conf_value = conf_value;
    return this;
  }

  public void unsetConf_value() {
    this.conf_value = null;
  }

  /** Returns true if field conf_value is set (has been assigned a value) and false otherwise */
  public boolean isSetConf_value() {
    return this.conf_value != null;
  }

  public void setConf_valueIsSet(boolean value) {
    if (!value) {
      this.conf_value = null;
    }
  }

  public String getConf_desc() {
    return this.conf_desc;
  }

  public TBriretixConfig setConf_desc(String conf_desc) {
    this.conf_desc = conf_desc;
    return this;
  }

  public void unsetConf_desc() {
    this.conf_desc = null;
  }

  /** Returns true if field conf_desc is set (has been assigned a value) and false otherwise */
  public boolean isSetConf_desc() {
    return this.conf_desc != null;
  }

  public void setConf_descIsSet(boolean value) {
    if (!value) {
      this.conf_desc = null;
    }
  }

  /**
   * A null value unsets the field and any other value is cast to String, so a non-String value
   * raises ClassCastException; for example setFieldValue(CONF_KEY, null) leaves isSetConf_key
   * false.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CONFIG_TYPE:
      if (value == null) {
        unsetConfig_type();
      } else {
        setConfig_type((String)value);
      }
      break;

    case CONF_KEY:
      if (value == null) {
        unsetConf_key();
      } else {
        setConf_key((String)value);
      }
      break;

    case CONF_VALUE:
      if (value == null) {
        unsetConf_value();
      } else {
        setConf_value((String)value);
      }
      break;

    case CONF_DESC:
      if (value == null) {
        unsetConf_desc();
      } else {
        setConf_desc((String)value);
      }
      break;

    }
  }

  /**
   * Returns the raw field, which is null when unset; a null field argument fails in the switch
   * with NullPointerException before reaching the final throw.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CONFIG_TYPE:
      return getConfig_type();

    case CONF_KEY:
      return getConf_key();

    case CONF_VALUE:
      return getConf_value();

    case CONF_DESC:
      return getConf_desc();

    }
    // Reached only for a constant the switch does not list; all four constants are listed above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Checked explicitly so a null field gives IllegalArgumentException rather than the
    // NullPointerException a switch on null would throw.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case CONFIG_TYPE:
      return isSetConfig_type();
    case CONF_KEY:
      return isSetConf_key();
    case CONF_VALUE:
      return isSetConf_value();
    case CONF_DESC:
      return isSetConf_desc();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof TBriretixConfig)
      return this.equals((TBriretixConfig)that);
    return false;
  }

  /**
   * Compares field by field: both unset counts as equal, exactly one set returns false, and both
   * set compare with String.equals. For example, two structs holding only conf_key "a" are equal,
   * while one with conf_desc set and one without are not.
   */
  public boolean equals(TBriretixConfig that) {
    if (that == null)
      return false;

    // The true && prefix does not change the result; the two presence flags alone decide the
    // branch.
    boolean this_present_config_type = true && this.isSetConfig_type();
    boolean that_present_config_type = true && that.isSetConfig_type();
    if (this_present_config_type || that_present_config_type) {
      if (!(this_present_config_type && that_present_config_type))
        return false;
      if (!this.config_type.equals(that.config_type))
        return false;
    }

    boolean this_present_conf_key = true && this.isSetConf_key();
    boolean that_present_conf_key = true && that.isSetConf_key();
    if (this_present_conf_key || that_present_conf_key) {
      if (!(this_present_conf_key && that_present_conf_key))
        return false;
      if (!this.conf_key.equals(that.conf_key))
        return false;
    }

    boolean this_present_conf_value = true && this.isSetConf_value();
    boolean that_present_conf_value = true && that.isSetConf_value();
    if (this_present_conf_value || that_present_conf_value) {
      if (!(this_present_conf_value && that_present_conf_value))
        return false;
      if (!this.conf_value.equals(that.conf_value))
        return false;
    }

    boolean this_present_conf_desc = true && this.isSetConf_desc();
    boolean that_present_conf_desc = true && that.isSetConf_desc();
    if (this_present_conf_desc || that_present_conf_desc) {
      if (!(this_present_conf_desc && that_present_conf_desc))
        return false;
      if (!this.conf_desc.equals(that.conf_desc))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A constant hash stays consistent with equals, since equal structs always produce the same
    // value.
    return 0;
  }

  @Override
  public int compareTo(TBriretixConfig other) {
    // Objects of different runtime classes are ordered by class name before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field, presence compares first: Boolean false sorts before true, so an unset field
    // puts this struct first. Only when both are set are the values compared through TBaseHelper.
    // Example: config_type unset here but set on other returns a negative result without looking
    // at later fields.
    lastComparison = Boolean.valueOf(isSetConfig_type()).compareTo(other.isSetConfig_type());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Testing only this side is enough because the presence comparison just returned 0, so the
    // other side is set too.
    if (isSetConfig_type()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.config_type, other.config_type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConf_key()).compareTo(other.isSetConf_key());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConf_key()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.conf_key, other.conf_key);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConf_value()).compareTo(other.isSetConf_value());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConf_value()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.conf_value, other.conf_value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConf_desc()).compareTo(other.isSetConf_desc());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConf_desc()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.conf_desc, other.conf_desc);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to _Fields.findByThriftId, so unknown ids give null here as well.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Gets a fresh scheme object from the factory on each call; the scheme fills this struct in
    // place, so fields absent from the input keep whatever value they had before.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Writes through the scheme matching the output protocol, so the same struct encodes
    // differently under a tuple protocol than under a field-tagged one.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints every field in declaration order with unset ones shown as null, for example
    // TBriretixConfig(config_type:a, conf_key:null, conf_value:b, conf_desc:null).
    StringBuilder sb = new StringBuilder("TBriretixConfig(");
    boolean first = true;

    sb.append("config_type:");
    if (this.config_type == null) {
      sb.append("null");
    } else {
      sb.append(this.config_type);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("conf_key:");
    if (this.conf_key == null) {
      sb.append("null");
    } else {
      sb.append(this.conf_key);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("conf_value:");
    if (this.conf_value == null) {
      sb.append("null");
    } else {
      sb.append(this.conf_value);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("conf_desc:");
    if (this.conf_desc == null) {
      sb.append("null");
    } else {
      sb.append(this.conf_desc);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks, so any mix of set and unset fields passes; the standard read and write both
   * call it.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization is routed through Thrift's compact protocol over the object stream, and
      // TException is wrapped because writeObject may only throw IOException.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Mirror of writeObject: the stream must hold bytes written by writeObject through the same
      // compact encoding, and a decoding TException surfaces as IOException.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a new scheme on each call; the scheme keeps no state between calls.
   */
  private static class TBriretixConfigStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public TBriretixConfigStandardScheme getScheme() {
      return new TBriretixConfigStandardScheme();
    }
  }

  private static class TBriretixConfigStandardScheme extends org.apache.thrift.scheme.StandardScheme<TBriretixConfig> {

    /**
     * Loops over tagged fields until the STOP marker. A known id with the expected STRING type is
     * stored, while a known id with another type, or an unknown id, is skipped with
     * TProtocolUtil.skip so the stream stays aligned. A field sent twice ends up with its last
     * value.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, TBriretixConfig struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // CONFIG_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.config_type = iprot.readString();
              struct.setConfig_typeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CONF_KEY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.conf_key = iprot.readString();
              struct.setConf_keyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CONF_VALUE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.conf_value = iprot.readString();
              struct.setConf_valueIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // CONF_DESC
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.conf_desc = iprot.readString();
              struct.setConf_descIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, TBriretixConfig struct) throws org.apache.thrift.TException {
      // Validation runs before anything is written, so a failing check leaves no partial struct on
      // the output.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Null fields are left out entirely, so the reader sees them as absent and leaves them
      // unset.
      if (struct.config_type != null) {
        oprot.writeFieldBegin(CONFIG_TYPE_FIELD_DESC);
        oprot.writeString(struct.config_type);
        oprot.writeFieldEnd();
      }
      if (struct.conf_key != null) {
        oprot.writeFieldBegin(CONF_KEY_FIELD_DESC);
        oprot.writeString(struct.conf_key);
        oprot.writeFieldEnd();
      }
      if (struct.conf_value != null) {
        oprot.writeFieldBegin(CONF_VALUE_FIELD_DESC);
        oprot.writeString(struct.conf_value);
        oprot.writeFieldEnd();
      }
      if (struct.conf_desc != null) {
        oprot.writeFieldBegin(CONF_DESC_FIELD_DESC);
        oprot.writeString(struct.conf_desc);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class TBriretixConfigTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public TBriretixConfigTupleScheme getScheme() {
      return new TBriretixConfigTupleScheme();
    }
  }

  private static class TBriretixConfigTupleScheme extends org.apache.thrift.scheme.TupleScheme<TBriretixConfig> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, TBriretixConfig struct) throws org.apache.thrift.TException {
      // The cast holds because this scheme is chosen only for tuple protocols; no field ids are
      // written, so writer and reader must agree on field order.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Bit i marks field id i+1 as present. Example: with only conf_key and conf_value set, bits
      // 1 and 2 are set, and the mask is followed by two strings, conf_key then conf_value.
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isSetConfig_type()) {
        optionals.set(0);
      }
      if (struct.isSetConf_key()) {
        optionals.set(1);
      }
      if (struct.isSetConf_value()) {
        optionals.set(2);
      }
      if (struct.isSetConf_desc()) {
        optionals.set(3);
      }
      // Writes exactly 4 bits, matching readBitSet(4) on the reading side.
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetConfig_type()) {
        oprot.writeString(struct.config_type);
      }
      if (struct.isSetConf_key()) {
        oprot.writeString(struct.conf_key);
      }
      if (struct.isSetConf_value()) {
        oprot.writeString(struct.conf_value);
      }
      if (struct.isSetConf_desc()) {
        oprot.writeString(struct.conf_desc);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, TBriretixConfig struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Reads the 4-bit mask, then one string per set bit in the same id order the writer used; a
      // clear bit leaves its field as it was.
      java.util.BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.config_type = iprot.readString();
        struct.setConfig_typeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.conf_key = iprot.readString();
        struct.setConf_keyIsSet(true);
      }
      if (incoming.get(2)) {
        struct.conf_value = iprot.readString();
        struct.setConf_valueIsSet(true);
      }
      if (incoming.get(3)) {
        struct.conf_desc = iprot.readString();
        struct.setConf_descIsSet(true);
      }
    }
  }

}
