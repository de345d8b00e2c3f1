/*
 * Holds one product record as a Thrift struct with 26 numbered fields and moves it to and from
 * Thrift protocols. Callers fill the public fields or the chained setters. Primitive fields record
 * presence in a shared int bitmask, while strings, structs, lists and the enum count as present
 * when non-null. read and write look up the protocol's scheme class in a static map and hand the
 * object either to the standard scheme, which writes tagged fields and skips unknown ones, or to
 * the tuple scheme, which writes a 26-bit presence mask followed by the present values in id
 * order. Java serialization goes through the same read and write using the compact protocol.
 */
package com.briretix.mall.thrift.gen;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class TMallProduct implements org.apache.thrift.TBase<TMallProduct, TMallProduct._Fields>, java.io.Serializable, Cloneable, Comparable<TMallProduct> {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TMallProduct");

  /**
   * Each descriptor pairs the wire name, the Thrift type and the field id used by the standard
   * scheme. The id here must equal the matching _Fields id and the case number in the standard
   * read. Otherwise a value written under one id would be read back into a different field, or
   * skipped.
   */
  private static final org.apache.thrift.protocol.TField PROD_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("prod_id", org.apache.thrift.protocol.TType.I64, (short)1);
  private static final org.apache.thrift.protocol.TField NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("name", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField PROD_DESC_FIELD_DESC = new org.apache.thrift.protocol.TField("prod_desc", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField MARKET_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("marketPrice", org.apache.thrift.protocol.TType.DOUBLE, (short)4);
  private static final org.apache.thrift.protocol.TField SHOP_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("shopPrice", org.apache.thrift.protocol.TType.DOUBLE, (short)5);
  private static final org.apache.thrift.protocol.TField QUANTITY_FIELD_DESC = new org.apache.thrift.protocol.TField("quantity", org.apache.thrift.protocol.TType.I32, (short)6);
  private static final org.apache.thrift.protocol.TField MODEL_FIELD_DESC = new org.apache.thrift.protocol.TField("model", org.apache.thrift.protocol.TType.STRING, (short)7);
  private static final org.apache.thrift.protocol.TField IMAGE_FIELD_DESC = new org.apache.thrift.protocol.TField("image", org.apache.thrift.protocol.TType.STRING, (short)8);
  private static final org.apache.thrift.protocol.TField SORT_ORDER_FIELD_DESC = new org.apache.thrift.protocol.TField("sortOrder", org.apache.thrift.protocol.TType.I16, (short)9);
  private static final org.apache.thrift.protocol.TField STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("status", org.apache.thrift.protocol.TType.I16, (short)10);
  private static final org.apache.thrift.protocol.TField DATE_ADD_FIELD_DESC = new org.apache.thrift.protocol.TField("dateAdd", org.apache.thrift.protocol.TType.I64, (short)11);
  private static final org.apache.thrift.protocol.TField DATE_UPDATE_FIELD_DESC = new org.apache.thrift.protocol.TField("dateUpdate", org.apache.thrift.protocol.TType.I64, (short)12);
  private static final org.apache.thrift.protocol.TField CLICK_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("clickCount", org.apache.thrift.protocol.TType.I64, (short)13);
  private static final org.apache.thrift.protocol.TField DATE_ON_FIELD_DESC = new org.apache.thrift.protocol.TField("dateOn", org.apache.thrift.protocol.TType.I64, (short)14);
  private static final org.apache.thrift.protocol.TField DATE_OFF_FIELD_DESC = new org.apache.thrift.protocol.TField("dateOff", org.apache.thrift.protocol.TType.I64, (short)15);
  /**
   * Struct-typed field. The standard scheme writes the nested object through its own write,
   * between writeFieldBegin and writeFieldEnd, and reads it back into a freshly constructed
   * TMallBrand.
   */
  private static final org.apache.thrift.protocol.TField BRAND_FIELD_DESC = new org.apache.thrift.protocol.TField("brand", org.apache.thrift.protocol.TType.STRUCT, (short)16);
  private static final org.apache.thrift.protocol.TField STORE_FIELD_DESC = new org.apache.thrift.protocol.TField("store", org.apache.thrift.protocol.TType.STRUCT, (short)17);
  /**
   * List descriptors give only LIST as the field type. The element type STRUCT and the element
   * count are written separately by writeListBegin in the standard write.
   */
  private static final org.apache.thrift.protocol.TField ATTRS_FIELD_DESC = new org.apache.thrift.protocol.TField("attrs", org.apache.thrift.protocol.TType.LIST, (short)18);
  private static final org.apache.thrift.protocol.TField IMGS_FIELD_DESC = new org.apache.thrift.protocol.TField("imgs", org.apache.thrift.protocol.TType.LIST, (short)19);
  private static final org.apache.thrift.protocol.TField SOLD_FIELD_DESC = new org.apache.thrift.protocol.TField("sold", org.apache.thrift.protocol.TType.I32, (short)20);
  private static final org.apache.thrift.protocol.TField FIRST_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("first_id", org.apache.thrift.protocol.TType.I32, (short)21);
  private static final org.apache.thrift.protocol.TField SECOND_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("second_id", org.apache.thrift.protocol.TType.I32, (short)22);
  private static final org.apache.thrift.protocol.TField THIRD_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("third_id", org.apache.thrift.protocol.TType.I32, (short)23);
  private static final org.apache.thrift.protocol.TField VISIBLE_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("visible_type", org.apache.thrift.protocol.TType.I16, (short)24);
  /**
   * prod_type is declared I32 on the wire. Both schemes write the enum's getValue() and read it
   * back through TProductType.findByValue, so what travels is the numeric value of a TProductType
   * constant, not its name.
   */
  private static final org.apache.thrift.protocol.TField PROD_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("prod_type", org.apache.thrift.protocol.TType.I32, (short)25);
  private static final org.apache.thrift.protocol.TField PROD_CORE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("prod_core_id", org.apache.thrift.protocol.TType.I64, (short)26);

  /**
   * Keyed by scheme class. read and write call getScheme() on the protocol and use the result as
   * the key. Only the standard and tuple scheme classes are registered, so for any other key the
   * get returns null.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // getScheme on either factory constructs a new scheme object, so every read or write call
    // works with its own scheme instance.
    schemes.put(StandardScheme.class, new TMallProductStandardSchemeFactory());
    schemes.put(TupleScheme.class, new TMallProductTupleSchemeFactory());
  }

  /**
   * Fields are public and may be assigned directly. Assigning a primitive this way does not turn
   * on its isset bit, though. Only the setters, the full constructor and the schemes' read methods
   * do that, and the tuple scheme and compareTo both rely on the bit.
   */
  public long prod_id;
  /**
   * Reference fields such as name carry no isset bit: null means unset and any non-null value
   * counts as set.
   */
  public String name;
  public String prod_desc;
  public double marketPrice;
  public double shopPrice;
  public int quantity;
  public String model;
  public String image;
  public short sortOrder;
  public short status;
  public long dateAdd;
  public long dateUpdate;
  public long clickCount;
  public long dateOn;
  public long dateOff;
  /**
   * brand and store hold nested structs. validate calls their validate when they are non-null, and
   * both schemes read them into freshly constructed objects.
   */
  public TMallBrand brand;
  public TMallStore store;
  /**
   * Lists are held by reference. setAttrs and the full constructor keep the caller's list, so
   * later changes to that list show through this product. Only the copy constructor builds new
   * lists.
   */
  public List<TMallAttribute> attrs;
  public List<TMallProductImage> imgs;
  public int sold;
  public int first_id;
  public int second_id;
  public int third_id;
  public short visible_type;
  /**
   * 
   * @see TProductType
   */
  public TProductType prod_type;
  /**
   * prod_core_id is the last primitive field and uses isset bit 16, the highest bit in use.
   */
  public long prod_core_id;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * The constants carry the same ids and wire names as the descriptors above, and
     * findByThriftId, findByName and metaDataMap resolve through them. In the tuple scheme each
     * field's bit position is its id minus one, so PROD_ID is bit 0 and PROD_CORE_ID is bit 25.
     */
    PROD_ID((short)1, "prod_id"),
    NAME((short)2, "name"),
    PROD_DESC((short)3, "prod_desc"),
    MARKET_PRICE((short)4, "marketPrice"),
    SHOP_PRICE((short)5, "shopPrice"),
    QUANTITY((short)6, "quantity"),
    MODEL((short)7, "model"),
    IMAGE((short)8, "image"),
    SORT_ORDER((short)9, "sortOrder"),
    STATUS((short)10, "status"),
    DATE_ADD((short)11, "dateAdd"),
    DATE_UPDATE((short)12, "dateUpdate"),
    CLICK_COUNT((short)13, "clickCount"),
    DATE_ON((short)14, "dateOn"),
    DATE_OFF((short)15, "dateOff"),
    BRAND((short)16, "brand"),
    STORE((short)17, "store"),
    ATTRS((short)18, "attrs"),
    IMGS((short)19, "imgs"),
    SOLD((short)20, "sold"),
    FIRST_ID((short)21, "first_id"),
    SECOND_ID((short)22, "second_id"),
    THIRD_ID((short)23, "third_id"),
    VISIBLE_TYPE((short)24, "visible_type"),
    PROD_TYPE((short)25, "prod_type"),
    PROD_CORE_ID((short)26, "prod_core_id");

    /**
     * Built once when the enum class initialises. Keys are wire names such as "marketPrice", not
     * constant names such as MARKET_PRICE.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf visits every constant. All 26 wire names are distinct, so each key maps to
      // exactly one constant and no put overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Looks up by numeric id. For example, fieldId 7 returns MODEL and 26 returns PROD_CORE_ID,
      // while 0, 27 or any negative id falls through to the default branch.
      switch(fieldId) {
        case 1: // PROD_ID
          return PROD_ID;
        case 2: // NAME
          return NAME;
        case 3: // PROD_DESC
          return PROD_DESC;
        case 4: // MARKET_PRICE
          return MARKET_PRICE;
        case 5: // SHOP_PRICE
          return SHOP_PRICE;
        case 6: // QUANTITY
          return QUANTITY;
        case 7: // MODEL
          return MODEL;
        case 8: // IMAGE
          return IMAGE;
        case 9: // SORT_ORDER
          return SORT_ORDER;
        case 10: // STATUS
          return STATUS;
        case 11: // DATE_ADD
          return DATE_ADD;
        case 12: // DATE_UPDATE
          return DATE_UPDATE;
        case 13: // CLICK_COUNT
          return CLICK_COUNT;
        case 14: // DATE_ON
          return DATE_ON;
        case 15: // DATE_OFF
          return DATE_OFF;
        case 16: // BRAND
          return BRAND;
        case 17: // STORE
          return STORE;
        case 18: // ATTRS
          return ATTRS;
        case 19: // IMGS
          return IMGS;
        case 20: // SOLD
          return SOLD;
        case 21: // FIRST_ID
          return FIRST_ID;
        case 22: // SECOND_ID
          return SECOND_ID;
        case 23: // THIRD_ID
          return THIRD_ID;
        case 24: // VISIBLE_TYPE
          return VISIBLE_TYPE;
        case 25: // PROD_TYPE
          return PROD_TYPE;
        case 26: // PROD_CORE_ID
          return PROD_CORE_ID;
        default:
          // Unknown ids return null, so callers must check the result. findByThriftIdOrThrow is
          // the variant that fails instead.
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps the null-returning lookup and turns a miss into IllegalArgumentException. For
      // example, fieldId 30 produces the message "Field 30 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Returns null for any string that is not one of the 26 wire names. Matching is exact and
      // case-sensitive, since this is a HashMap lookup on String keys.
      return byName.get(name);
    }

    /**
     * Fixed per constant at construction and exposed through the two TFieldIdEnum getters below.
     */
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

  // isset id assignments
  private static final int __PROD_ID_ISSET_ID = 0;
  /**
   * Bit indexes into __isset_bitfield, one per primitive field, in field-id order. Reference
   * fields get no index, so an index does not equal its field id. For example, sold is field 20
   * but bit 11.
   */
  private static final int __MARKETPRICE_ISSET_ID = 1;
  private static final int __SHOPPRICE_ISSET_ID = 2;
  private static final int __QUANTITY_ISSET_ID = 3;
  private static final int __SORTORDER_ISSET_ID = 4;
  private static final int __STATUS_ISSET_ID = 5;
  private static final int __DATEADD_ISSET_ID = 6;
  private static final int __DATEUPDATE_ISSET_ID = 7;
  private static final int __CLICKCOUNT_ISSET_ID = 8;
  private static final int __DATEON_ISSET_ID = 9;
  private static final int __DATEOFF_ISSET_ID = 10;
  private static final int __SOLD_ISSET_ID = 11;
  private static final int __FIRST_ID_ISSET_ID = 12;
  private static final int __SECOND_ID_ISSET_ID = 13;
  private static final int __THIRD_ID_ISSET_ID = 14;
  private static final int __VISIBLE_TYPE_ISSET_ID = 15;
  private static final int __PROD_CORE_ID_ISSET_ID = 16;
  /**
   * Presence mask for the 17 primitive fields, using bits 0 to 16 of the int. For example, after
   * setProd_id and setShopPrice on a new object the value is 1 + 4 = 5. The copy constructor
   * copies it whole, clear resets each bit, and readObject zeroes it before reading.
   */
  private int __isset_bitfield = 0;
  /**
   * Static, read-only metadata for every field, keyed by _Fields. Each entry gives the wire name,
   * the requirement level and a description of the value type.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps its entries in _Fields declaration order, so iterating over metaDataMap
    // follows field-id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Every field is declared with TFieldRequirementType.DEFAULT, so at the metadata level none is
    // marked required or optional.
    tmpMap.put(_Fields.PROD_ID, new FieldMetaData("prod_id", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.NAME, new FieldMetaData("name", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PROD_DESC, new FieldMetaData("prod_desc", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.MARKET_PRICE, new FieldMetaData("marketPrice", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    tmpMap.put(_Fields.SHOP_PRICE, new FieldMetaData("shopPrice", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    tmpMap.put(_Fields.QUANTITY, new FieldMetaData("quantity", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.MODEL, new FieldMetaData("model", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.IMAGE, new FieldMetaData("image", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.SORT_ORDER, new FieldMetaData("sortOrder", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I16)));
    tmpMap.put(_Fields.STATUS, new FieldMetaData("status", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I16)));
    tmpMap.put(_Fields.DATE_ADD, new FieldMetaData("dateAdd", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.DATE_UPDATE, new FieldMetaData("dateUpdate", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.CLICK_COUNT, new FieldMetaData("clickCount", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.DATE_ON, new FieldMetaData("dateOn", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.DATE_OFF, new FieldMetaData("dateOff", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    // Struct and list entries name their nested classes, so code that walks this metadata can
    // reach TMallBrand, TMallStore, TMallAttribute and TMallProductImage.
    tmpMap.put(_Fields.BRAND, new FieldMetaData("brand", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, TMallBrand.class)));
    tmpMap.put(_Fields.STORE, new FieldMetaData("store", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, TMallStore.class)));
    tmpMap.put(_Fields.ATTRS, new FieldMetaData("attrs", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, TMallAttribute.class))));
    tmpMap.put(_Fields.IMGS, new FieldMetaData("imgs", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, TMallProductImage.class))));
    tmpMap.put(_Fields.SOLD, new FieldMetaData("sold", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.FIRST_ID, new FieldMetaData("first_id", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.SECOND_ID, new FieldMetaData("second_id", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.THIRD_ID, new FieldMetaData("third_id", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.VISIBLE_TYPE, new FieldMetaData("visible_type", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I16)));
    // Uses EnumMetaData with TType.ENUM and the TProductType class, while the wire descriptor for
    // the same field uses I32.
    tmpMap.put(_Fields.PROD_TYPE, new FieldMetaData("prod_type", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new EnumMetaData(org.apache.thrift.protocol.TType.ENUM, TProductType.class)));
    tmpMap.put(_Fields.PROD_CORE_ID, new FieldMetaData("prod_core_id", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    // Wrapped unmodifiable before it is published, so callers cannot add or replace entries.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under TMallProduct.class in FieldMetaData's registry, so it can be looked
    // up by class without an instance.
    FieldMetaData.addStructMetaDataMap(TMallProduct.class, metaDataMap);
  }

  /**
   * Leaves every isset bit clear, every primitive at zero and every reference null, which is the
   * same state clear() produces.
   */
  public TMallProduct() {
  }

  /**
   * Sets all 26 fields in one call. Every primitive's isset bit is turned on, even when the value
   * passed is zero. Reference fields count as set only if the argument is non-null. Lists and
   * nested structs are stored as given, not copied.
   */
  public TMallProduct(
    long prod_id,
    String name,
    String prod_desc,
    double marketPrice,
    double shopPrice,
    int quantity,
    String model,
    String image,
    short sortOrder,
    short status,
    long dateAdd,
    long dateUpdate,
    long clickCount,
    long dateOn,
    long dateOff,
    TMallBrand brand,
    TMallStore store,
    List<TMallAttribute> attrs,
    List<TMallProductImage> imgs,
    int sold,
    int first_id,
    int second_id,
    int third_id,
    short visible_type,
    TProductType prod_type,
    long prod_core_id)
  {
    // Runs the empty constructor first. It does nothing, so the bitfield still starts at zero and
    // each setXxxIsSet(true) call below adds one bit.
    this();
    this.prod_id = prod_id;
    setProd_idIsSet(true);
    this.name = name;
    this.prod_desc = prod_desc;
    this.marketPrice = marketPrice;
    setMarketPriceIsSet(true);
    this.shopPrice = shopPrice;
    setShopPriceIsSet(true);
    this.quantity = quantity;
    setQuantityIsSet(true);
    this.model = model;
    this.image = image;
    this.sortOrder = sortOrder;
    setSortOrderIsSet(true);
    this.status = status;
    setStatusIsSet(true);
    this.dateAdd = dateAdd;
    setDateAddIsSet(true);
    this.dateUpdate = dateUpdate;
    setDateUpdateIsSet(true);
    this.clickCount = clickCount;
    setClickCountIsSet(true);
    this.dateOn = dateOn;
    setDateOnIsSet(true);
    this.dateOff = dateOff;
    setDateOffIsSet(true);
    this.brand = brand;
    this.store = store;
    this.attrs = attrs;
    this.imgs = imgs;
    this.sold = sold;
    setSoldIsSet(true);
    this.first_id = first_id;
    setFirst_idIsSet(true);
    this.second_id = second_id;
    setSecond_idIsSet(true);
    this.third_id = third_id;
    setThird_idIsSet(true);
    this.visible_type = visible_type;
    setVisible_typeIsSet(true);
    this.prod_type = prod_type;
    this.prod_core_id = prod_core_id;
    setProd_core_idIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public TMallProduct(TMallProduct other) {
    // The whole bitmask is copied in one assignment, so every primitive keeps the other object's
    // set or unset state. The primitive values themselves are copied unconditionally below.
    __isset_bitfield = other.__isset_bitfield;
    this.prod_id = other.prod_id;
    // Strings are copied only when non-null. The reference is shared, which Java string
    // immutability makes sufficient.
    if (other.isSetName()) {
      this.name = other.name;
    }
    if (other.isSetProd_desc()) {
      this.prod_desc = other.prod_desc;
    }
    this.marketPrice = other.marketPrice;
    this.shopPrice = other.shopPrice;
    this.quantity = other.quantity;
    if (other.isSetModel()) {
      this.model = other.model;
    }
    if (other.isSetImage()) {
      this.image = other.image;
    }
    this.sortOrder = other.sortOrder;
    this.status = other.status;
    this.dateAdd = other.dateAdd;
    this.dateUpdate = other.dateUpdate;
    this.clickCount = other.clickCount;
    this.dateOn = other.dateOn;
    this.dateOff = other.dateOff;
    if (other.isSetBrand()) {
      // A new TMallBrand is built from the other product's brand through its copy constructor.
      // store is handled the same way with TMallStore.
      this.brand = new TMallBrand(other.brand);
    }
    if (other.isSetStore()) {
      this.store = new TMallStore(other.store);
    }
    if (other.isSetAttrs()) {
      // Builds a new list sized to the source and fills it with a new TMallAttribute per element.
      // Adding to or removing from either product's list later does not affect the other. An empty
      // source list gives an empty, non-null copy.
      List<TMallAttribute> __this__attrs = new ArrayList<TMallAttribute>(other.attrs.size());
      for (TMallAttribute other_element : other.attrs) {
        __this__attrs.add(new TMallAttribute(other_element));
      }
      this.attrs = __this__attrs;
    }
    if (other.isSetImgs()) {
      List<TMallProductImage> __this__imgs = new ArrayList<TMallProductImage>(other.imgs.size());
      for (TMallProductImage other_element : other.imgs) {
        __this__imgs.add(new TMallProductImage(other_element));
      }
      this.imgs = __this__imgs;
    }
    this.sold = other.sold;
    this.first_id = other.first_id;
    this.second_id = other.second_id;
    this.third_id = other.third_id;
    this.visible_type = other.visible_type;
    // prod_type holds an enum constant, so sharing the reference is all the copy needs.
    if (other.isSetProd_type()) {
      this.prod_type = other.prod_type;
    }
    this.prod_core_id = other.prod_core_id;
  }

  /**
   * Returns a new object built through the copy constructor; the original is left unchanged.
   */
  public TMallProduct deepCopy() {
    return new TMallProduct(this);
  }

  @Override
  public void clear() {
    // Resets every field. Each isset bit is cleared and its primitive zeroed, and each reference
    // is set to null, which also marks it unset. After clear, equals with new TMallProduct()
    // returns true.
    setProd_idIsSet(false);
    this.prod_id = 0;
    this.name = null;
    this.prod_desc = null;
    setMarketPriceIsSet(false);
    this.marketPrice = 0.0;
    setShopPriceIsSet(false);
    this.shopPrice = 0.0;
    setQuantityIsSet(false);
    this.quantity = 0;
    this.model = null;
    this.image = null;
    setSortOrderIsSet(false);
    this.sortOrder = 0;
    setStatusIsSet(false);
    this.status = 0;
    setDateAddIsSet(false);
    this.dateAdd = 0;
    setDateUpdateIsSet(false);
    this.dateUpdate = 0;
    setClickCountIsSet(false);
    this.clickCount = 0;
    setDateOnIsSet(false);
    this.dateOn = 0;
    setDateOffIsSet(false);
    this.dateOff = 0;
    this.brand = null;
    this.store = null;
    this.attrs = null;
    this.imgs = null;
    setSoldIsSet(false);
    this.sold = 0;
    setFirst_idIsSet(false);
    this.first_id = 0;
    setSecond_idIsSet(false);
    this.second_id = 0;
    setThird_idIsSet(false);
    this.third_id = 0;
    setVisible_typeIsSet(false);
    this.visible_type = 0;
    this.prod_type = null;
    setProd_core_idIsSet(false);
    this.prod_core_id = 0;
  }

  public long getProd_id() {
    return this.prod_id;
  }

  /**
   * Setters return this so calls can be chained, for example new
   * TMallProduct().setProd_id(5).setName(n). Each primitive setter also turns on its isset bit,
   * here bit 0, giving a mask of 1 on a fresh object.
   */
  public TMallProduct setProd_id(long prod_id) {
    this.prod_id = prod_id;
    setProd_idIsSet(true);
    return this;
  }

  /**
   * Clears only bit 0, and prod_id keeps its value. getProd_id still returns it and the standard
   * scheme still writes it; only the tuple scheme and compareTo treat it as absent.
   */
  public void unsetProd_id() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PROD_ID_ISSET_ID);
  }

  /** Returns true if field prod_id is set (has been assigned a value) and false otherwise */
  public boolean isSetProd_id() {
    // EncodingUtils.testBit checks bit 0 of the mask. For a mask of 5 (bits 0 and 2) this returns
    // true.
    return EncodingUtils.testBit(__isset_bitfield, __PROD_ID_ISSET_ID);
  }

  /**
   * Sets or clears bit 0 without touching the value. The schemes call it with true right after
   * assigning a value they have read.
   */
  public void setProd_idIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PROD_ID_ISSET_ID, value);
  }

  public String getName() {
    return this.name;
  }

  /**
   * No isset bit is involved, so passing null here has the same effect as unsetName.
   */
  public TMallProduct setName(String name) {
    this.name = name;
    return this;
  }

  public void unsetName() {
    this.name = null;
  }

  /** Returns true if field name is set (has been assigned a value) and false otherwise */
  public boolean isSetName() {
    return this.name != null;
  }

  /**
   * Only false has an effect, setting name to null. true cannot mark a null name as set, because
   * presence is simply name != null. The schemes call this with true after assigning, and that
   * call changes nothing.
   */
  public void setNameIsSet(boolean value) {
    if (!value) {
      this.name = null;
    }
  }

  public String getProd_desc() {
    return this.prod_desc;
  }

  public TMallProduct setProd_desc(String prod_desc) {
    this.prod_desc = prod_desc;
    return this;
  }

  public void unsetProd_desc() {
    this.prod_desc = null;
  }

  /** Returns true if field prod_desc is set (has been assigned a value) and false otherwise */
  public boolean isSetProd_desc() {
    return this.prod_desc != null;
  }

  public void setProd_descIsSet(boolean value) {
    if (!value) {
      this.prod_desc = null;
    }
  }

  public double getMarketPrice() {
    return this.marketPrice;
  }

  /**
   * Turns on bit 1, so on a fresh object the mask becomes 2. The double is stored exactly as
   * passed.
   */
  public TMallProduct setMarketPrice(double marketPrice) {
    this.marketPrice = marketPrice;
    setMarketPriceIsSet(true);
    return this;
  }

  /**
   * Clears bit 1 only. marketPrice keeps its value, and equals still compares it.
   */
  public void unsetMarketPrice() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MARKETPRICE_ISSET_ID);
  }

  /** Returns true if field marketPrice is set (has been assigned a value) and false otherwise */
  public boolean isSetMarketPrice() {
    return EncodingUtils.testBit(__isset_bitfield, __MARKETPRICE_ISSET_ID);
  }

  public void setMarketPriceIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MARKETPRICE_ISSET_ID, value);
  }

  public double getShopPrice() {
    return this.shopPrice;
  }

  /**
   * Turns on bit 2, worth 4 in the mask. With prod_id also set, the mask reads 5.
   */
  public TMallProduct setShopPrice(double shopPrice) {
    this.shopPrice = shopPrice;
    setShopPriceIsSet(true);
    return this;
  }

  public void unsetShopPrice() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SHOPPRICE_ISSET_ID);
  }

  /** Returns true if field shopPrice is set (has been assigned a value) and false otherwise */
  public boolean isSetShopPrice() {
    return EncodingUtils.testBit(__isset_bitfield, __SHOPPRICE_ISSET_ID);
  }

  public void setShopPriceIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SHOPPRICE_ISSET_ID, value);
  }

  public int getQuantity() {
    return this.quantity;
  }

  /**
   * Turns on bit 3, worth 8. Negative quantities are stored as they are, with no range check.
   */
  public TMallProduct setQuantity(int quantity) {
    this.quantity = quantity;
    setQuantityIsSet(true);
    return this;
  }

  public void unsetQuantity() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __QUANTITY_ISSET_ID);
  }

  /** Returns true if field quantity is set (has been assigned a value) and false otherwise */
  public boolean isSetQuantity() {
    return EncodingUtils.testBit(__isset_bitfield, __QUANTITY_ISSET_ID);
  }

  public void setQuantityIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __QUANTITY_ISSET_ID, value);
  }

  public String getModel() {
    return this.model;
  }

  /**
   * Stores the reference as given; null leaves model unset.
   */
  public TMallProduct setModel(String model) {
    this.model = model;
    return this;
  }

  public void unsetModel() {
    this.model = null;
  }

  /** Returns true if field model is set (has been assigned a value) and false otherwise */
  public boolean isSetModel() {
    return this.model != null;
  }

  public void setModelIsSet(boolean value) {
    if (!value) {
      this.model = null;
    }
  }

  public String getImage() {
    return this.image;
  }

  public TMallProduct setImage(String image) {
    this.image = image;
    return this;
  }

  public void unsetImage() {
    this.image = null;
  }

  /** Returns true if field image is set (has been assigned a value) and false otherwise */
  public boolean isSetImage() {
    return this.image != null;
  }

  public void setImageIsSet(boolean value) {
    if (!value) {
      this.image = null;
    }
  }

  public short getSortOrder() {
    return this.sortOrder;
  }

  /**
   * Turns on bit 4, worth 16.
   */
  public TMallProduct setSortOrder(short sortOrder) {
    this.sortOrder = sortOrder;
    setSortOrderIsSet(true);
    return this;
  }

  public void unsetSortOrder() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SORTORDER_ISSET_ID);
  }

  /** Returns true if field sortOrder is set (has been assigned a value) and false otherwise */
  public boolean isSetSortOrder() {
    return EncodingUtils.testBit(__isset_bitfield, __SORTORDER_ISSET_ID);
  }

  public void setSortOrderIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SORTORDER_ISSET_ID, value);
  }

  public short getStatus() {
    return this.status;
  }

  /**
   * Turns on bit 5, worth 32. The short is stored unchecked.
   */
  public TMallProduct setStatus(short status) {
    this.status = status;
    setStatusIsSet(true);
    return this;
  }

  public void unsetStatus() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __STATUS_ISSET_ID);
  }

  /** Returns true if field status is set (has been assigned a value) and false otherwise */
  public boolean isSetStatus() {
    return EncodingUtils.testBit(__isset_bitfield, __STATUS_ISSET_ID);
  }

  public void setStatusIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __STATUS_ISSET_ID, value);
  }

  public long getDateAdd() {
    return this.dateAdd;
  }

  /**
   * Turns on bit 6, worth 64. The long is kept as passed, with no unit or range applied here.
   */
  public TMallProduct setDateAdd(long dateAdd) {
    this.dateAdd = dateAdd;
    setDateAddIsSet(true);
    return this;
  }

  public void unsetDateAdd() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DATEADD_ISSET_ID);
  }

  /** Returns true if field dateAdd is set (has been assigned a value) and false otherwise */
  public boolean isSetDateAdd() {
    return EncodingUtils.testBit(__isset_bitfield, __DATEADD_ISSET_ID);
  }

  public void setDateAddIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DATEADD_ISSET_ID, value);
  }

  public long getDateUpdate() {
    return this.dateUpdate;
  }

  /**
   * Turns on bit 7, worth 128.
   */
  public TMallProduct setDateUpdate(long dateUpdate) {
    this.dateUpdate = dateUpdate;
    setDateUpdateIsSet(true);
    return this;
  }

  public void unsetDateUpdate() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DATEUPDATE_ISSET_ID);
  }

  /** Returns true if field dateUpdate is set (has been assigned a value) and false otherwise */
  public boolean isSetDateUpdate() {
    return EncodingUtils.testBit(__isset_bitfield, __DATEUPDATE_ISSET_ID);
  }

  public void setDateUpdateIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DATEUPDATE_ISSET_ID, value);
  }

  public long getClickCount() {
    return this.clickCount;
  }

  /**
   * Turns on bit 8, worth 256, the first bit above the low byte of the mask.
   */
  public TMallProduct setClickCount(long clickCount) {
    this.clickCount = clickCount;
    setClickCountIsSet(true);
    return this;
  }

  public void unsetClickCount() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CLICKCOUNT_ISSET_ID);
  }

  /** Returns true if field clickCount is set (has been assigned a value) and false otherwise */
  public boolean isSetClickCount() {
    return EncodingUtils.testBit(__isset_bitfield, __CLICKCOUNT_ISSET_ID);
  }

  public void setClickCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CLICKCOUNT_ISSET_ID, value);
  }

  public long getDateOn() {
    return this.dateOn;
  }

  /**
   * Turns on bit 9, worth 512.
   */
  public TMallProduct setDateOn(long dateOn) {
    this.dateOn = dateOn;
    setDateOnIsSet(true);
    return this;
  }

  public void unsetDateOn() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DATEON_ISSET_ID);
  }

  /** Returns true if field dateOn is set (has been assigned a value) and false otherwise */
  public boolean isSetDateOn() {
    return EncodingUtils.testBit(__isset_bitfield, __DATEON_ISSET_ID);
  }

  public void setDateOnIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DATEON_ISSET_ID, value);
  }

  public long getDateOff() {
    return this.dateOff;
  }

  /**
   * Turns on bit 10, worth 1024.
   */
  public TMallProduct setDateOff(long dateOff) {
    this.dateOff = dateOff;
    setDateOffIsSet(true);
    return this;
  }

  public void unsetDateOff() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DATEOFF_ISSET_ID);
  }

  /** Returns true if field dateOff is set (has been assigned a value) and false otherwise */
  public boolean isSetDateOff() {
    return EncodingUtils.testBit(__isset_bitfield, __DATEOFF_ISSET_ID);
  }

  public void setDateOffIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DATEOFF_ISSET_ID, value);
  }

  public TMallBrand getBrand() {
    return this.brand;
  }

  /**
   * Keeps the caller's object itself, so later changes to it show through this product. null marks
   * brand unset.
   */
  public TMallProduct setBrand(TMallBrand brand) {
    this.brand = brand;
    return this;
  }

  public void unsetBrand() {
    this.brand = null;
  }

  /** Returns true if field brand is set (has been assigned a value) and false otherwise */
  public boolean isSetBrand() {
    return this.brand != null;
  }

  public void setBrandIsSet(boolean value) {
    if (!value) {
      this.brand = null;
    }
  }

  public TMallStore getStore() {
    return this.store;
  }

  public TMallProduct setStore(TMallStore store) {
    this.store = store;
    return this;
  }

  public void unsetStore() {
    this.store = null;
  }

  /** Returns true if field store is set (has been assigned a value) and false otherwise */
  public boolean isSetStore() {
    return this.store != null;
  }

  public void setStoreIsSet(boolean value) {
    if (!value) {
      this.store = null;
    }
  }

  /**
   * Treats a null list as empty and returns 0 before any addToAttrs, so callers need not check for
   * null. getAttrsIterator does not do the same.
   */
  public int getAttrsSize() {
    return (this.attrs == null) ? 0 : this.attrs.size();
  }

  /**
   * Returns null, not an empty iterator, when attrs is unset, so callers must check before
   * iterating.
   */
  public java.util.Iterator<TMallAttribute> getAttrsIterator() {
    return (this.attrs == null) ? null : this.attrs.iterator();
  }

  /**
   * Creates an ArrayList on first use, so the field becomes set together with its first element. A
   * null elem is added as it is.
   */
  public void addToAttrs(TMallAttribute elem) {
    if (this.attrs == null) {
      this.attrs = new ArrayList<TMallAttribute>();
    }
    this.attrs.add(elem);
  }

  /**
   * Returns the live list, not a copy; changes made through it change this product.
   */
  public List<TMallAttribute> getAttrs() {
    return this.attrs;
  }

  /**
   * Stores the given list itself. An empty list counts as set, while null counts as unset.
   */
  public TMallProduct setAttrs(List<TMallAttribute> attrs) {
    this.attrs = attrs;
    return this;
  }

  public void unsetAttrs() {
    this.attrs = null;
  }

  /** Returns true if field attrs is set (has been assigned a value) and false otherwise */
  public boolean isSetAttrs() {
    return this.attrs != null;
  }

  public void setAttrsIsSet(boolean value) {
    if (!value) {
      this.attrs = null;
    }
  }

  /**
   * Same null-as-empty rule as getAttrsSize: 0 when imgs is null, otherwise the list size.
   */
  public int getImgsSize() {
    return (this.imgs == null) ? 0 : this.imgs.size();
  }

  /**
   * Returns null when imgs is unset, like getAttrsIterator.
   */
  public java.util.Iterator<TMallProductImage> getImgsIterator() {
    return (this.imgs == null) ? null : this.imgs.iterator();
  }

  /**
   * Creates the list lazily on the first add, which also makes imgs count as set.
   */
  public void addToImgs(TMallProductImage elem) {
    if (this.imgs == null) {
      this.imgs = new ArrayList<TMallProductImage>();
    }
    this.imgs.add(elem);
  }

  public List<TMallProductImage> getImgs() {
    return this.imgs;
  }

  public TMallProduct setImgs(List<TMallProductImage> imgs) {
    this.imgs = imgs;
    return this;
  }

  public void unsetImgs() {
    this.imgs = null;
  }

  /** Returns true if field imgs is set (has been assigned a value) and false otherwise */
  public boolean isSetImgs() {
    return this.imgs != null;
  }

  public void setImgsIsSet(boolean value) {
    if (!value) {
      this.imgs = null;
    }
  }

  public int getSold() {
    return this.sold;
  }

  /**
   * Turns on bit 11, worth 2048. Field id 20 and bit 11 differ because the reference fields before
   * it have no bits.
   */
  public TMallProduct setSold(int sold) {
    this.sold = sold;
    setSoldIsSet(true);
    return this;
  }

  public void unsetSold() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SOLD_ISSET_ID);
  }

  /** Returns true if field sold is set (has been assigned a value) and false otherwise */
  public boolean isSetSold() {
    return EncodingUtils.testBit(__isset_bitfield, __SOLD_ISSET_ID);
  }

  public void setSoldIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SOLD_ISSET_ID, value);
  }

  public int getFirst_id() {
    return this.first_id;
  }

  /**
   * Turns on bit 12, worth 4096.
   */
  public TMallProduct setFirst_id(int first_id) {
    this.first_id = first_id;
    setFirst_idIsSet(true);
    return this;
  }

  public void unsetFirst_id() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __FIRST_ID_ISSET_ID);
  }

  /** Returns true if field first_id is set (has been assigned a value) and false otherwise */
  public boolean isSetFirst_id() {
    return EncodingUtils.testBit(__isset_bitfield, __FIRST_ID_ISSET_ID);
  }

  public void setFirst_idIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FIRST_ID_ISSET_ID, value);
  }

  public int getSecond_id() {
    return this.second_id;
  }

  /**
   * Turns on bit 13, worth 8192.
   */
  public TMallProduct setSecond_id(int second_id) {
    this.second_id = second_id;
    setSecond_idIsSet(true);
    return this;
  }

  public void unsetSecond_id() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SECOND_ID_ISSET_ID);
  }

  /** Returns true if field second_id is set (has been assigned a value) and false otherwise */
  public boolean isSetSecond_id() {
    return EncodingUtils.testBit(__isset_bitfield, __SECOND_ID_ISSET_ID);
  }

  public void setSecond_idIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SECOND_ID_ISSET_ID, value);
  }

  public int getThird_id() {
    return this.third_id;
  }

  /**
   * Turns on bit 14, worth 16384.
   */
  public TMallProduct setThird_id(int third_id) {
    this.third_id = third_id;
    setThird_idIsSet(true);
    return this;
  }

  public void unsetThird_id() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __THIRD_ID_ISSET_ID);
  }

  /** Returns true if field third_id is set (has been assigned a value) and false otherwise */
  public boolean isSetThird_id() {
    return EncodingUtils.testBit(__isset_bitfield, __THIRD_ID_ISSET_ID);
  }

  public void setThird_idIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __THIRD_ID_ISSET_ID, value);
  }

  public short getVisible_type() {
    return this.visible_type;
  }

  /**
   * Turns on bit 15, worth 32768.
   */
  public TMallProduct setVisible_type(short visible_type) {
    this.visible_type = visible_type;
    setVisible_typeIsSet(true);
    return this;
  }

  public void unsetVisible_type() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __VISIBLE_TYPE_ISSET_ID);
  }

  /** Returns true if field visible_type is set (has been assigned a value) and false otherwise */
  public boolean isSetVisible_type() {
    return EncodingUtils.testBit(__isset_bitfield, __VISIBLE_TYPE_ISSET_ID);
  }

  public void setVisible_typeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __VISIBLE_TYPE_ISSET_ID, value);
  }

  /**
   * 
   * @see TProductType
   */
  public TProductType getProd_type() {
    return this.prod_type;
  }

  /**
   * 
   * @see TProductType
   */
  public TMallProduct setProd_type(TProductType prod_type) {
    this.prod_type = prod_type;
    return this;
  }

  public void unsetProd_type() {
    this.prod_type = null;
  }

  /** Returns true if field prod_type is set (has been assigned a value) and false otherwise */
  public boolean isSetProd_type() {
    return this.prod_type != null;
  }

  public void setProd_typeIsSet(boolean value) {
    if (!value) {
      this.prod_type = null;
    }
  }

  public long getProd_core_id() {
    return this.prod_core_id;
  }

  /**
   * Turns on bit 16, worth 65536. With all 17 primitive bits on, the mask is 131071.
   */
  public TMallProduct setProd_core_id(long prod_core_id) {
    this.prod_core_id = prod_core_id;
    setProd_core_idIsSet(true);
    return this;
  }

  public void unsetProd_core_id() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PROD_CORE_ID_ISSET_ID);
  }

  /** Returns true if field prod_core_id is set (has been assigned a value) and false otherwise */
  public boolean isSetProd_core_id() {
    return EncodingUtils.testBit(__isset_bitfield, __PROD_CORE_ID_ISSET_ID);
  }

  public void setProd_core_idIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PROD_CORE_ID_ISSET_ID, value);
  }

  /**
   * Generic setter behind the TBase interface. null unsets the field; any other value is cast to
   * the field's boxed type and passed to the typed setter. A value of the wrong type, such as an
   * Integer for PROD_ID, throws ClassCastException. A null field makes the switch throw
   * NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PROD_ID:
      if (value == null) {
        unsetProd_id();
      } else {
        // Casts to Long, then unboxes into the typed setter, so this path also turns on the isset
        // bit.
        setProd_id((Long)value);
      }
      break;

    case NAME:
      if (value == null) {
        unsetName();
      } else {
        setName((String)value);
      }
      break;

    case PROD_DESC:
      if (value == null) {
        unsetProd_desc();
      } else {
        setProd_desc((String)value);
      }
      break;

    case MARKET_PRICE:
      if (value == null) {
        unsetMarketPrice();
      } else {
        setMarketPrice((Double)value);
      }
      break;

    case SHOP_PRICE:
      if (value == null) {
        unsetShopPrice();
      } else {
        setShopPrice((Double)value);
      }
      break;

    case QUANTITY:
      if (value == null) {
        unsetQuantity();
      } else {
        setQuantity((Integer)value);
      }
      break;

    case MODEL:
      if (value == null) {
        unsetModel();
      } else {
        setModel((String)value);
      }
      break;

    case IMAGE:
      if (value == null) {
        unsetImage();
      } else {
        setImage((String)value);
      }
      break;

    case SORT_ORDER:
      if (value == null) {
        unsetSortOrder();
      } else {
        setSortOrder((Short)value);
      }
      break;

    case STATUS:
      if (value == null) {
        unsetStatus();
      } else {
        setStatus((Short)value);
      }
      break;

    case DATE_ADD:
      if (value == null) {
        unsetDateAdd();
      } else {
        setDateAdd((Long)value);
      }
      break;

    case DATE_UPDATE:
      if (value == null) {
        unsetDateUpdate();
      } else {
        setDateUpdate((Long)value);
      }
      break;

    case CLICK_COUNT:
      if (value == null) {
        unsetClickCount();
      } else {
        setClickCount((Long)value);
      }
      break;

    case DATE_ON:
      if (value == null) {
        unsetDateOn();
      } else {
        setDateOn((Long)value);
      }
      break;

    case DATE_OFF:
      if (value == null) {
        unsetDateOff();
      } else {
        setDateOff((Long)value);
      }
      break;

    case BRAND:
      if (value == null) {
        unsetBrand();
      } else {
        setBrand((TMallBrand)value);
      }
      break;

    case STORE:
      if (value == null) {
        unsetStore();
      } else {
        setStore((TMallStore)value);
      }
      break;

    case ATTRS:
      if (value == null) {
        unsetAttrs();
      } else {
        // Unchecked cast. The element type is not checked here, so a list holding other objects
        // fails only later, when an element is used as a TMallAttribute.
        setAttrs((List<TMallAttribute>)value);
      }
      break;

    case IMGS:
      if (value == null) {
        unsetImgs();
      } else {
        setImgs((List<TMallProductImage>)value);
      }
      break;

    case SOLD:
      if (value == null) {
        unsetSold();
      } else {
        setSold((Integer)value);
      }
      break;

    case FIRST_ID:
      if (value == null) {
        unsetFirst_id();
      } else {
        setFirst_id((Integer)value);
      }
      break;

    case SECOND_ID:
      if (value == null) {
        unsetSecond_id();
      } else {
        setSecond_id((Integer)value);
      }
      break;

    case THIRD_ID:
      if (value == null) {
        unsetThird_id();
      } else {
        setThird_id((Integer)value);
      }
      break;

    case VISIBLE_TYPE:
      if (value == null) {
        unsetVisible_type();
      } else {
        setVisible_type((Short)value);
      }
      break;

    case PROD_TYPE:
      if (value == null) {
        unsetProd_type();
      } else {
        // The enum constant is stored as given.
        setProd_type((TProductType)value);
      }
      break;

    case PROD_CORE_ID:
      if (value == null) {
        unsetProd_core_id();
      } else {
        setProd_core_id((Long)value);
      }
      break;

    }
  }

  /**
   * Primitives come back boxed, and they come back even when their isset bit is clear, for example
   * 0L for an unset prod_id on a fresh object. Reference fields come back null when unset.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PROD_ID:
      return Long.valueOf(getProd_id());

    case NAME:
      return getName();

    case PROD_DESC:
      return getProd_desc();

    case MARKET_PRICE:
      return Double.valueOf(getMarketPrice());

    case SHOP_PRICE:
      return Double.valueOf(getShopPrice());

    case QUANTITY:
      return Integer.valueOf(getQuantity());

    case MODEL:
      return getModel();

    case IMAGE:
      return getImage();

    case SORT_ORDER:
      return Short.valueOf(getSortOrder());

    case STATUS:
      return Short.valueOf(getStatus());

    case DATE_ADD:
      return Long.valueOf(getDateAdd());

    case DATE_UPDATE:
      return Long.valueOf(getDateUpdate());

    case CLICK_COUNT:
      return Long.valueOf(getClickCount());

    case DATE_ON:
      return Long.valueOf(getDateOn());

    case DATE_OFF:
      return Long.valueOf(getDateOff());

    case BRAND:
      return getBrand();

    case STORE:
      return getStore();

    case ATTRS:
      return getAttrs();

    case IMGS:
      return getImgs();

    case SOLD:
      return Integer.valueOf(getSold());

    case FIRST_ID:
      return Integer.valueOf(getFirst_id());

    case SECOND_ID:
      return Integer.valueOf(getSecond_id());

    case THIRD_ID:
      return Integer.valueOf(getThird_id());

    case VISIBLE_TYPE:
      return Short.valueOf(getVisible_type());

    case PROD_TYPE:
      return getProd_type();

    case PROD_CORE_ID:
      return Long.valueOf(getProd_core_id());

    }
    // All 26 constants have cases above, so no _Fields value reaches here. A null field fails
    // earlier, at the switch.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue and setFieldValue, this rejects a null field explicitly, with
    // IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PROD_ID:
      return isSetProd_id();
    case NAME:
      return isSetName();
    case PROD_DESC:
      return isSetProd_desc();
    case MARKET_PRICE:
      return isSetMarketPrice();
    case SHOP_PRICE:
      return isSetShopPrice();
    case QUANTITY:
      return isSetQuantity();
    case MODEL:
      return isSetModel();
    case IMAGE:
      return isSetImage();
    case SORT_ORDER:
      return isSetSortOrder();
    case STATUS:
      return isSetStatus();
    case DATE_ADD:
      return isSetDateAdd();
    case DATE_UPDATE:
      return isSetDateUpdate();
    case CLICK_COUNT:
      return isSetClickCount();
    case DATE_ON:
      return isSetDateOn();
    case DATE_OFF:
      return isSetDateOff();
    case BRAND:
      return isSetBrand();
    case STORE:
      return isSetStore();
    case ATTRS:
      return isSetAttrs();
    case IMGS:
      return isSetImgs();
    case SOLD:
      return isSetSold();
    case FIRST_ID:
      return isSetFirst_id();
    case SECOND_ID:
      return isSetSecond_id();
    case THIRD_ID:
      return isSetThird_id();
    case VISIBLE_TYPE:
      return isSetVisible_type();
    case PROD_TYPE:
      return isSetProd_type();
    case PROD_CORE_ID:
      return isSetProd_core_id();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Only TMallProduct instances can be equal; anything else, including null, is unequal.
    if (that == null)
      return false;
    if (that instanceof TMallProduct)
      return this.equals((TMallProduct)that);
    return false;
  }

  /**
   * Compares fields in id order and returns false at the first difference. Primitives count as
   * always present and are compared by value, whatever their isset bits. Reference fields must be
   * both null, or both non-null and equal by equals.
   */
  public boolean equals(TMallProduct that) {
    if (that == null)
      return false;

    // Presence is fixed at true for primitives, so the outer test always passes and only the value
    // comparison below decides.
    boolean this_present_prod_id = true;
    boolean that_present_prod_id = true;
    if (this_present_prod_id || that_present_prod_id) {
      if (!(this_present_prod_id && that_present_prod_id))
        return false;
      if (this.prod_id != that.prod_id)
        return false;
    }

    // For references, presence is the null test. One null and one non-null name give false; two
    // nulls pass on to the next field.
    boolean this_present_name = true && this.isSetName();
    boolean that_present_name = true && that.isSetName();
    if (this_present_name || that_present_name) {
      if (!(this_present_name && that_present_name))
        return false;
      // name is known to be non-null here because presence was checked above. String.equals is
      // case-sensitive.
      if (!this.name.equals(that.name))
        return false;
    }

    boolean this_present_prod_desc = true && this.isSetProd_desc();
    boolean that_present_prod_desc = true && that.isSetProd_desc();
    if (this_present_prod_desc || that_present_prod_desc) {
      if (!(this_present_prod_desc && that_present_prod_desc))
        return false;
      if (!this.prod_desc.equals(that.prod_desc))
        return false;
    }

    boolean this_present_marketPrice = true;
    boolean that_present_marketPrice = true;
    if (this_present_marketPrice || that_present_marketPrice) {
      if (!(this_present_marketPrice && that_present_marketPrice))
        return false;
      // Compared with !=, so 0.0 and -0.0 count as the same price.
      if (this.marketPrice != that.marketPrice)
        return false;
    }

    boolean this_present_shopPrice = true;
    boolean that_present_shopPrice = true;
    if (this_present_shopPrice || that_present_shopPrice) {
      if (!(this_present_shopPrice && that_present_shopPrice))
        return false;
      if (this.shopPrice != that.shopPrice)
        return false;
    }

    boolean this_present_quantity = true;
    boolean that_present_quantity = true;
    if (this_present_quantity || that_present_quantity) {
      if (!(this_present_quantity && that_present_quantity))
        return false;
      if (this.quantity != that.quantity)
        return false;
    }

    boolean this_present_model = true && this.isSetModel();
    boolean that_present_model = true && that.isSetModel();
    if (this_present_model || that_present_model) {
      if (!(this_present_model && that_present_model))
        return false;
      if (!this.model.equals(that.model))
        return false;
    }

    boolean this_present_image = true && this.isSetImage();
    boolean that_present_image = true && that.isSetImage();
    if (this_present_image || that_present_image) {
      if (!(this_present_image && that_present_image))
        return false;
      if (!this.image.equals(that.image))
        return false;
    }

    boolean this_present_sortOrder = true;
    boolean that_present_sortOrder = true;
    if (this_present_sortOrder || that_present_sortOrder) {
      if (!(this_present_sortOrder && that_present_sortOrder))
        return false;
      if (this.sortOrder != that.sortOrder)
        return false;
    }

    boolean this_present_status = true;
    boolean that_present_status = true;
    if (this_present_status || that_present_status) {
      if (!(this_present_status && that_present_status))
        return false;
      if (this.status != that.status)
        return false;
    }

    boolean this_present_dateAdd = true;
    boolean that_present_dateAdd = true;
    if (this_present_dateAdd || that_present_dateAdd) {
      if (!(this_present_dateAdd && that_present_dateAdd))
        return false;
      if (this.dateAdd != that.dateAdd)
        return false;
    }

    boolean this_present_dateUpdate = true;
    boolean that_present_dateUpdate = true;
    if (this_present_dateUpdate || that_present_dateUpdate) {
      if (!(this_present_dateUpdate && that_present_dateUpdate))
        return false;
      if (this.dateUpdate != that.dateUpdate)
        return false;
    }

    boolean this_present_clickCount = true;
    boolean that_present_clickCount = true;
    if (this_present_clickCount || that_present_clickCount) {
      if (!(this_present_clickCount && that_present_clickCount))
        return false;
      if (this.clickCount != that.clickCount)
        return false;
    }

    boolean this_present_dateOn = true;
    boolean that_present_dateOn = true;
    if (this_present_dateOn || that_present_dateOn) {
      if (!(this_present_dateOn && that_present_dateOn))
        return false;
      if (this.dateOn != that.dateOn)
        return false;
    }

    boolean this_present_dateOff = true;
    boolean that_present_dateOff = true;
    if (this_present_dateOff || that_present_dateOff) {
      if (!(this_present_dateOff && that_present_dateOff))
        return false;
      if (this.dateOff != that.dateOff)
        return false;
    }

    boolean this_present_brand = true && this.isSetBrand();
    boolean that_present_brand = true && that.isSetBrand();
    if (this_present_brand || that_present_brand) {
      if (!(this_present_brand && that_present_brand))
        return false;
      // Nested structs are compared through TMallBrand's equals, and store below through
      // TMallStore's.
      if (!this.brand.equals(that.brand))
        return false;
    }

    boolean this_present_store = true && this.isSetStore();
    boolean that_present_store = true && that.isSetStore();
    if (this_present_store || that_present_store) {
      if (!(this_present_store && that_present_store))
        return false;
      if (!this.store.equals(that.store))
        return false;
    }

    boolean this_present_attrs = true && this.isSetAttrs();
    boolean that_present_attrs = true && that.isSetAttrs();
    if (this_present_attrs || that_present_attrs) {
      if (!(this_present_attrs && that_present_attrs))
        return false;
      // Uses List.equals: same size and pairwise equal elements in the same order.
      if (!this.attrs.equals(that.attrs))
        return false;
    }

    boolean this_present_imgs = true && this.isSetImgs();
    boolean that_present_imgs = true && that.isSetImgs();
    if (this_present_imgs || that_present_imgs) {
      if (!(this_present_imgs && that_present_imgs))
        return false;
      if (!this.imgs.equals(that.imgs))
        return false;
    }

    boolean this_present_sold = true;
    boolean that_present_sold = true;
    if (this_present_sold || that_present_sold) {
      if (!(this_present_sold && that_present_sold))
        return false;
      if (this.sold != that.sold)
        return false;
    }

    boolean this_present_first_id = true;
    boolean that_present_first_id = true;
    if (this_present_first_id || that_present_first_id) {
      if (!(this_present_first_id && that_present_first_id))
        return false;
      if (this.first_id != that.first_id)
        return false;
    }

    boolean this_present_second_id = true;
    boolean that_present_second_id = true;
    if (this_present_second_id || that_present_second_id) {
      if (!(this_present_second_id && that_present_second_id))
        return false;
      if (this.second_id != that.second_id)
        return false;
    }

    boolean this_present_third_id = true;
    boolean that_present_third_id = true;
    if (this_present_third_id || that_present_third_id) {
      if (!(this_present_third_id && that_present_third_id))
        return false;
      if (this.third_id != that.third_id)
        return false;
    }

    boolean this_present_visible_type = true;
    boolean that_present_visible_type = true;
    if (this_present_visible_type || that_present_visible_type) {
      if (!(this_present_visible_type && that_present_visible_type))
        return false;
      if (this.visible_type != that.visible_type)
        return false;
    }

    boolean this_present_prod_type = true && this.isSetProd_type();
    boolean that_present_prod_type = true && that.isSetProd_type();
    if (this_present_prod_type || that_present_prod_type) {
      if (!(this_present_prod_type && that_present_prod_type))
        return false;
      if (!this.prod_type.equals(that.prod_type))
        return false;
    }

    boolean this_present_prod_core_id = true;
    boolean that_present_prod_core_id = true;
    if (this_present_prod_core_id || that_present_prod_core_id) {
      if (!(this_present_prod_core_id && that_present_prod_core_id))
        return false;
      if (this.prod_core_id != that.prod_core_id)
        return false;
    }

    // Reaching here means all 26 fields matched.
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(TMallProduct other) {
    // Instances of different runtime classes are ordered by class name; for two TMallProduct
    // objects this test passes. other must not be null, or other.getClass() throws
    // NullPointerException.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // Fields are compared in id order, and the first non-zero result decides.
    int lastComparison = 0;

    // For each field the isset state is compared first. Boolean ordering puts false before true,
    // so a product with prod_id unset sorts before one with it set, whatever the values.
    lastComparison = Boolean.valueOf(isSetProd_id()).compareTo(other.isSetProd_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides are set, because the step above has already
    // returned unless the flags match.
    if (isSetProd_id()) {
      // For example, prod_id 3 against 7 gives a negative result and ends the comparison, leaving
      // every later field unexamined.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.prod_id, other.prod_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetName()).compareTo(other.isSetName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.name, other.name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetProd_desc()).compareTo(other.isSetProd_desc());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetProd_desc()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.prod_desc, other.prod_desc);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMarketPrice()).compareTo(other.isSetMarketPrice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMarketPrice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.marketPrice, other.marketPrice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetShopPrice()).compareTo(other.isSetShopPrice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShopPrice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.shopPrice, other.shopPrice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetQuantity()).compareTo(other.isSetQuantity());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetQuantity()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.quantity, other.quantity);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetModel()).compareTo(other.isSetModel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetModel()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.model, other.model);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetImage()).compareTo(other.isSetImage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetImage()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.image, other.image);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSortOrder()).compareTo(other.isSetSortOrder());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSortOrder()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sortOrder, other.sortOrder);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStatus()).compareTo(other.isSetStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStatus()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.status, other.status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDateAdd()).compareTo(other.isSetDateAdd());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDateAdd()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dateAdd, other.dateAdd);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDateUpdate()).compareTo(other.isSetDateUpdate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDateUpdate()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dateUpdate, other.dateUpdate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetClickCount()).compareTo(other.isSetClickCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetClickCount()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.clickCount, other.clickCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDateOn()).compareTo(other.isSetDateOn());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDateOn()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dateOn, other.dateOn);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDateOff()).compareTo(other.isSetDateOff());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDateOff()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dateOff, other.dateOff);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBrand()).compareTo(other.isSetBrand());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBrand()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.brand, other.brand);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStore()).compareTo(other.isSetStore());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStore()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.store, other.store);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAttrs()).compareTo(other.isSetAttrs());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAttrs()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.attrs, other.attrs);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetImgs()).compareTo(other.isSetImgs());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetImgs()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.imgs, other.imgs);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSold()).compareTo(other.isSetSold());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSold()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sold, other.sold);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFirst_id()).compareTo(other.isSetFirst_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFirst_id()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.first_id, other.first_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSecond_id()).compareTo(other.isSetSecond_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSecond_id()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.second_id, other.second_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetThird_id()).compareTo(other.isSetThird_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetThird_id()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.third_id, other.third_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVisible_type()).compareTo(other.isSetVisible_type());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVisible_type()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.visible_type, other.visible_type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetProd_type()).compareTo(other.isSetProd_type());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetProd_type()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.prod_type, other.prod_type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetProd_core_id()).compareTo(other.isSetProd_core_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetProd_core_id()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.prod_core_id, other.prod_core_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // 0 means every field has the same isset state and, where set, the same value.
    return 0;
  }

  /**
   * Maps a raw id to its _Fields constant, or to null for an id this struct does not define.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Dispatches on the protocol's scheme class: the registered factory supplies a new scheme,
    // which fills this object. Fields absent from the input keep their current values, so reading
    // into an object already in use can mix old and new data unless clear is called first.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Uses the same scheme lookup as read. The standard scheme validates before it writes
    // anything.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints all 26 fields in id order as name:value pairs, for example TMallProduct(prod_id:5,
    // name:null, ...). Primitives print their current values whether or not their isset bits are
    // on. References print "null" when unset. Nested structs and lists print through their own
    // toString.
    StringBuilder sb = new StringBuilder("TMallProduct(");
    boolean first = true;

    sb.append("prod_id:");
    sb.append(this.prod_id);
    first = false;
    // first is false from the first field on, so every later field is preceded by ", " and the
    // first one is not.
    if (!first) sb.append(", ");
    sb.append("name:");
    if (this.name == null) {
      sb.append("null");
    } else {
      sb.append(this.name);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("prod_desc:");
    if (this.prod_desc == null) {
      sb.append("null");
    } else {
      sb.append(this.prod_desc);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("marketPrice:");
    sb.append(this.marketPrice);
    first = false;
    if (!first) sb.append(", ");
    sb.append("shopPrice:");
    sb.append(this.shopPrice);
    first = false;
    if (!first) sb.append(", ");
    sb.append("quantity:");
    sb.append(this.quantity);
    first = false;
    if (!first) sb.append(", ");
    sb.append("model:");
    if (this.model == null) {
      sb.append("null");
    } else {
      sb.append(this.model);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("image:");
    if (this.image == null) {
      sb.append("null");
    } else {
      sb.append(this.image);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("sortOrder:");
    sb.append(this.sortOrder);
    first = false;
    if (!first) sb.append(", ");
    sb.append("status:");
    sb.append(this.status);
    first = false;
    if (!first) sb.append(", ");
    sb.append("dateAdd:");
    sb.append(this.dateAdd);
    first = false;
    if (!first) sb.append(", ");
    sb.append("dateUpdate:");
    sb.append(this.dateUpdate);
    first = false;
    if (!first) sb.append(", ");
    sb.append("clickCount:");
    sb.append(this.clickCount);
    first = false;
    if (!first) sb.append(", ");
    sb.append("dateOn:");
    sb.append(this.dateOn);
    first = false;
    if (!first) sb.append(", ");
    sb.append("dateOff:");
    sb.append(this.dateOff);
    first = false;
    if (!first) sb.append(", ");
    sb.append("brand:");
    if (this.brand == null) {
      sb.append("null");
    } else {
      sb.append(this.brand);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("store:");
    if (this.store == null) {
      sb.append("null");
    } else {
      sb.append(this.store);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("attrs:");
    if (this.attrs == null) {
      sb.append("null");
    } else {
      sb.append(this.attrs);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("imgs:");
    if (this.imgs == null) {
      sb.append("null");
    } else {
      sb.append(this.imgs);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("sold:");
    sb.append(this.sold);
    first = false;
    if (!first) sb.append(", ");
    sb.append("first_id:");
    sb.append(this.first_id);
    first = false;
    if (!first) sb.append(", ");
    sb.append("second_id:");
    sb.append(this.second_id);
    first = false;
    if (!first) sb.append(", ");
    sb.append("third_id:");
    sb.append(this.third_id);
    first = false;
    if (!first) sb.append(", ");
    sb.append("visible_type:");
    sb.append(this.visible_type);
    first = false;
    if (!first) sb.append(", ");
    sb.append("prod_type:");
    if (this.prod_type == null) {
      sb.append("null");
    } else {
      sb.append(this.prod_type);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("prod_core_id:");
    sb.append(this.prod_core_id);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks none of this struct's own fields, since none is declared required; it only passes
   * validation down to brand and store when they are present.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for sub-struct validity
    if (brand != null) {
      brand.validate();
    }
    if (store != null) {
      store.validate();
    }
  }

  /**
   * Replaces default Java serialization: the object is written as a compact-protocol stream over
   * the ObjectOutputStream, so the serialized form is the Thrift encoding rather than the Java
   * field layout. A TException becomes an IOException that carries it as its cause.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Counterpart of writeObject. It must read with the same compact protocol writeObject used, or
   * the bytes will not line up.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // reset the isset flags before reading
      __isset_bitfield = 0;
      // Goes through read, so the same scheme dispatch applies and the fields are filled from the
      // stream.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Factory registered for StandardScheme; it holds no state of its own.
   */
  private static class TMallProductStandardSchemeFactory implements SchemeFactory {
    public TMallProductStandardScheme getScheme() {
      return new TMallProductStandardScheme();
    }
  }

  /**
   * Field-tagged encoding. Each written field carries its id and type, and reading matches on the
   * id, so fields may arrive in any order and unknown ids are skipped.
   */
  private static class TMallProductStandardScheme extends StandardScheme<TMallProduct> {

    /**
     * Loops over tagged fields until a STOP marker. A known id with the expected type is stored
     * and marked set. A known id with a different type, or an unknown id, is skipped with
     * TProtocolUtil.skip. validate runs once the struct ends.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, TMallProduct struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP ends the struct. The writer emits it through writeFieldStop after its last field.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PROD_ID
            // Guards against a type mismatch: an id 1 field arriving as STRING, for example, is
            // skipped, and prod_id keeps whatever value it held before.
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.prod_id = iprot.readI64();
              struct.setProd_idIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.name = iprot.readString();
              struct.setNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // PROD_DESC
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.prod_desc = iprot.readString();
              struct.setProd_descIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // MARKET_PRICE
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              struct.marketPrice = iprot.readDouble();
              struct.setMarketPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // SHOP_PRICE
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              struct.shopPrice = iprot.readDouble();
              struct.setShopPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // QUANTITY
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.quantity = iprot.readI32();
              struct.setQuantityIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // MODEL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.model = iprot.readString();
              struct.setModelIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // IMAGE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.image = iprot.readString();
              struct.setImageIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // SORT_ORDER
            if (schemeField.type == org.apache.thrift.protocol.TType.I16) {
              struct.sortOrder = iprot.readI16();
              struct.setSortOrderIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.I16) {
              struct.status = iprot.readI16();
              struct.setStatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // DATE_ADD
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.dateAdd = iprot.readI64();
              struct.setDateAddIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // DATE_UPDATE
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.dateUpdate = iprot.readI64();
              struct.setDateUpdateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // CLICK_COUNT
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.clickCount = iprot.readI64();
              struct.setClickCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // DATE_ON
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.dateOn = iprot.readI64();
              struct.setDateOnIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // DATE_OFF
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.dateOff = iprot.readI64();
              struct.setDateOffIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // BRAND
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A fresh TMallBrand is created and filled from the nested struct, replacing any
              // brand already held.
              struct.brand = new TMallBrand();
              struct.brand.read(iprot);
              struct.setBrandIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // STORE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.store = new TMallStore();
              struct.store.read(iprot);
              struct.setStoreIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // ATTRS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                // readListBegin yields the element count. The list is pre-sized with it, and
                // exactly that many TMallAttribute structs are read.
                org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
                struct.attrs = new ArrayList<TMallAttribute>(_list0.size);
                TMallAttribute _elem2;
                for (int _i3 = 0; _i3 < _list0.size; ++_i3)
                {
                  _elem2 = new TMallAttribute();
                  _elem2.read(iprot);
                  struct.attrs.add(_elem2);
                }
                iprot.readListEnd();
              }
              struct.setAttrsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // IMGS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list4 = iprot.readListBegin();
                struct.imgs = new ArrayList<TMallProductImage>(_list4.size);
                TMallProductImage _elem6;
                for (int _i7 = 0; _i7 < _list4.size; ++_i7)
                {
                  _elem6 = new TMallProductImage();
                  _elem6.read(iprot);
                  struct.imgs.add(_elem6);
                }
                iprot.readListEnd();
              }
              struct.setImgsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20: // SOLD
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.sold = iprot.readI32();
              struct.setSoldIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21: // FIRST_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.first_id = iprot.readI32();
              struct.setFirst_idIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22: // SECOND_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.second_id = iprot.readI32();
              struct.setSecond_idIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 23: // THIRD_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.third_id = iprot.readI32();
              struct.setThird_idIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 24: // VISIBLE_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I16) {
              struct.visible_type = iprot.readI16();
              struct.setVisible_typeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 25: // PROD_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // The wire I32 is mapped through TProductType.findByValue. The set call after it has
              // no effect of its own, because presence is prod_type != null.
              struct.prod_type = TProductType.findByValue(iprot.readI32());
              struct.setProd_typeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 26: // PROD_CORE_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.prod_core_id = iprot.readI64();
              struct.setProd_core_idIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 26 are skipped whatever their type, so input carrying extra fields
          // can still be read.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // readFieldEnd runs for every field, including skipped ones, keeping the protocol's field
        // framing in step.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct is consumed, so a failing nested struct is reported only once
      // reading is complete.
      struct.validate();
    }

    /**
     * Writes fields in id order. Primitives are always written with their current values, set or
     * not; reference fields are written only when non-null. A reader of this output therefore sees
     * all 17 primitive fields as set.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, TMallProduct struct) throws org.apache.thrift.TException {
      // Validation runs before anything is written, so a failing nested struct stops the write
      // before this struct emits any bytes.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // prod_id is written unconditionally. An unset prod_id goes out with its current value,
      // which is 0 on a fresh object.
      oprot.writeFieldBegin(PROD_ID_FIELD_DESC);
      oprot.writeI64(struct.prod_id);
      oprot.writeFieldEnd();
      // Null references are left out entirely, so the reading side leaves its own field untouched.
      if (struct.name != null) {
        oprot.writeFieldBegin(NAME_FIELD_DESC);
        oprot.writeString(struct.name);
        oprot.writeFieldEnd();
      }
      if (struct.prod_desc != null) {
        oprot.writeFieldBegin(PROD_DESC_FIELD_DESC);
        oprot.writeString(struct.prod_desc);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(MARKET_PRICE_FIELD_DESC);
      oprot.writeDouble(struct.marketPrice);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SHOP_PRICE_FIELD_DESC);
      oprot.writeDouble(struct.shopPrice);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(QUANTITY_FIELD_DESC);
      oprot.writeI32(struct.quantity);
      oprot.writeFieldEnd();
      if (struct.model != null) {
        oprot.writeFieldBegin(MODEL_FIELD_DESC);
        oprot.writeString(struct.model);
        oprot.writeFieldEnd();
      }
      if (struct.image != null) {
        oprot.writeFieldBegin(IMAGE_FIELD_DESC);
        oprot.writeString(struct.image);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(SORT_ORDER_FIELD_DESC);
      oprot.writeI16(struct.sortOrder);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(STATUS_FIELD_DESC);
      oprot.writeI16(struct.status);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DATE_ADD_FIELD_DESC);
      oprot.writeI64(struct.dateAdd);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DATE_UPDATE_FIELD_DESC);
      oprot.writeI64(struct.dateUpdate);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CLICK_COUNT_FIELD_DESC);
      oprot.writeI64(struct.clickCount);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DATE_ON_FIELD_DESC);
      oprot.writeI64(struct.dateOn);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DATE_OFF_FIELD_DESC);
      oprot.writeI64(struct.dateOff);
      oprot.writeFieldEnd();
      if (struct.brand != null) {
        oprot.writeFieldBegin(BRAND_FIELD_DESC);
        struct.brand.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.store != null) {
        oprot.writeFieldBegin(STORE_FIELD_DESC);
        struct.store.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.attrs != null) {
        oprot.writeFieldBegin(ATTRS_FIELD_DESC);
        {
          // The list header carries STRUCT as the element type and the current size, then each
          // element writes itself. An empty list is written as a header with size 0, which keeps
          // it distinct from a null list, which is omitted.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.attrs.size()));
          for (TMallAttribute _iter8 : struct.attrs)
          {
            _iter8.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.imgs != null) {
        oprot.writeFieldBegin(IMGS_FIELD_DESC);
        {
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.imgs.size()));
          for (TMallProductImage _iter9 : struct.imgs)
          {
            _iter9.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(SOLD_FIELD_DESC);
      oprot.writeI32(struct.sold);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(FIRST_ID_FIELD_DESC);
      oprot.writeI32(struct.first_id);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SECOND_ID_FIELD_DESC);
      oprot.writeI32(struct.second_id);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(THIRD_ID_FIELD_DESC);
      oprot.writeI32(struct.third_id);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(VISIBLE_TYPE_FIELD_DESC);
      oprot.writeI16(struct.visible_type);
      oprot.writeFieldEnd();
      // The enum is written as its getValue() I32, matching the I32 descriptor and the reading
      // side.
      if (struct.prod_type != null) {
        oprot.writeFieldBegin(PROD_TYPE_FIELD_DESC);
        oprot.writeI32(struct.prod_type.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(PROD_CORE_ID_FIELD_DESC);
      oprot.writeI64(struct.prod_core_id);
      oprot.writeFieldEnd();
      // Emits the STOP marker the reader loops for. Without it the reader would keep reading
      // fields past the end of this struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Factory registered for TupleScheme; it holds no state of its own.
   */
  private static class TMallProductTupleSchemeFactory implements SchemeFactory {
    public TMallProductTupleScheme getScheme() {
      return new TMallProductTupleScheme();
    }
  }

  /**
   * Compact positional encoding: a 26-bit presence mask followed by the present values, with no
   * ids or types. Both sides must therefore agree on exactly this field order and these value
   * types.
   */
  private static class TMallProductTupleScheme extends TupleScheme<TMallProduct> {

    /**
     * Builds the presence mask from the isset checks, writes it, then writes each present value in
     * the same order. For a product with only prod_id and name set, bits 0 and 1 are on, and the
     * output is the mask, an I64, then a string.
     */
    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, TMallProduct struct) throws org.apache.thrift.TException {
      // The cast requires a TTupleProtocol; any other protocol passed here throws
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i + 1. Unlike in the standard scheme, primitives whose isset bit
      // is clear are left out.
      BitSet optionals = new BitSet();
      if (struct.isSetProd_id()) {
        optionals.set(0);
      }
      if (struct.isSetName()) {
        optionals.set(1);
      }
      if (struct.isSetProd_desc()) {
        optionals.set(2);
      }
      if (struct.isSetMarketPrice()) {
        optionals.set(3);
      }
      if (struct.isSetShopPrice()) {
        optionals.set(4);
      }
      if (struct.isSetQuantity()) {
        optionals.set(5);
      }
      if (struct.isSetModel()) {
        optionals.set(6);
      }
      if (struct.isSetImage()) {
        optionals.set(7);
      }
      if (struct.isSetSortOrder()) {
        optionals.set(8);
      }
      if (struct.isSetStatus()) {
        optionals.set(9);
      }
      if (struct.isSetDateAdd()) {
        optionals.set(10);
      }
      if (struct.isSetDateUpdate()) {
        optionals.set(11);
      }
      if (struct.isSetClickCount()) {
        optionals.set(12);
      }
      if (struct.isSetDateOn()) {
        optionals.set(13);
      }
      if (struct.isSetDateOff()) {
        optionals.set(14);
      }
      if (struct.isSetBrand()) {
        optionals.set(15);
      }
      if (struct.isSetStore()) {
        optionals.set(16);
      }
      if (struct.isSetAttrs()) {
        optionals.set(17);
      }
      if (struct.isSetImgs()) {
        optionals.set(18);
      }
      if (struct.isSetSold()) {
        optionals.set(19);
      }
      if (struct.isSetFirst_id()) {
        optionals.set(20);
      }
      if (struct.isSetSecond_id()) {
        optionals.set(21);
      }
      if (struct.isSetThird_id()) {
        optionals.set(22);
      }
      if (struct.isSetVisible_type()) {
        optionals.set(23);
      }
      if (struct.isSetProd_type()) {
        optionals.set(24);
      }
      if (struct.isSetProd_core_id()) {
        optionals.set(25);
      }
      // The mask is written with a width of 26, and the reading side asks for the same width.
      oprot.writeBitSet(optionals, 26);
      // Values follow in the same order as the bits were tested, which is what lets the reader
      // consume them without ids.
      if (struct.isSetProd_id()) {
        oprot.writeI64(struct.prod_id);
      }
      if (struct.isSetName()) {
        oprot.writeString(struct.name);
      }
      if (struct.isSetProd_desc()) {
        oprot.writeString(struct.prod_desc);
      }
      if (struct.isSetMarketPrice()) {
        oprot.writeDouble(struct.marketPrice);
      }
      if (struct.isSetShopPrice()) {
        oprot.writeDouble(struct.shopPrice);
      }
      if (struct.isSetQuantity()) {
        oprot.writeI32(struct.quantity);
      }
      if (struct.isSetModel()) {
        oprot.writeString(struct.model);
      }
      if (struct.isSetImage()) {
        oprot.writeString(struct.image);
      }
      if (struct.isSetSortOrder()) {
        oprot.writeI16(struct.sortOrder);
      }
      if (struct.isSetStatus()) {
        oprot.writeI16(struct.status);
      }
      if (struct.isSetDateAdd()) {
        oprot.writeI64(struct.dateAdd);
      }
      if (struct.isSetDateUpdate()) {
        oprot.writeI64(struct.dateUpdate);
      }
      if (struct.isSetClickCount()) {
        oprot.writeI64(struct.clickCount);
      }
      if (struct.isSetDateOn()) {
        oprot.writeI64(struct.dateOn);
      }
      if (struct.isSetDateOff()) {
        oprot.writeI64(struct.dateOff);
      }
      if (struct.isSetBrand()) {
        // The nested struct writes itself through the same tuple protocol, with no field header
        // around it.
        struct.brand.write(oprot);
      }
      if (struct.isSetStore()) {
        struct.store.write(oprot);
      }
      if (struct.isSetAttrs()) {
        {
          // Lists are written as an I32 count followed by the elements, with no element-type
          // header; the reader rebuilds the header from the count.
          oprot.writeI32(struct.attrs.size());
          for (TMallAttribute _iter10 : struct.attrs)
          {
            _iter10.write(oprot);
          }
        }
      }
      if (struct.isSetImgs()) {
        {
          oprot.writeI32(struct.imgs.size());
          for (TMallProductImage _iter11 : struct.imgs)
          {
            _iter11.write(oprot);
          }
        }
      }
      if (struct.isSetSold()) {
        oprot.writeI32(struct.sold);
      }
      if (struct.isSetFirst_id()) {
        oprot.writeI32(struct.first_id);
      }
      if (struct.isSetSecond_id()) {
        oprot.writeI32(struct.second_id);
      }
      if (struct.isSetThird_id()) {
        oprot.writeI32(struct.third_id);
      }
      if (struct.isSetVisible_type()) {
        oprot.writeI16(struct.visible_type);
      }
      // The enum goes out as its getValue() I32, as in the standard scheme.
      if (struct.isSetProd_type()) {
        oprot.writeI32(struct.prod_type.getValue());
      }
      if (struct.isSetProd_core_id()) {
        oprot.writeI64(struct.prod_core_id);
      }
    }

    /**
     * Reads the 26-bit mask, then reads a value for each bit that is on, in the writer's order,
     * and marks that field set. Fields whose bit is off are not touched, and this read ends
     * without calling validate.
     */
    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, TMallProduct struct) throws org.apache.thrift.TException {
      // Same cast as in write: only a TTupleProtocol is accepted.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width 26 matches writeBitSet's. For example, a mask with bits 0 and 1 on leads to
      // reading an I64 into prod_id and a string into name, and nothing else.
      BitSet incoming = iprot.readBitSet(26);
      if (incoming.get(0)) {
        struct.prod_id = iprot.readI64();
        struct.setProd_idIsSet(true);
      }
      if (incoming.get(1)) {
        struct.name = iprot.readString();
        struct.setNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.prod_desc = iprot.readString();
        struct.setProd_descIsSet(true);
      }
      if (incoming.get(3)) {
        struct.marketPrice = iprot.readDouble();
        struct.setMarketPriceIsSet(true);
      }
      if (incoming.get(4)) {
        struct.shopPrice = iprot.readDouble();
        struct.setShopPriceIsSet(true);
      }
      if (incoming.get(5)) {
        struct.quantity = iprot.readI32();
        struct.setQuantityIsSet(true);
      }
      if (incoming.get(6)) {
        struct.model = iprot.readString();
        struct.setModelIsSet(true);
      }
      if (incoming.get(7)) {
        struct.image = iprot.readString();
        struct.setImageIsSet(true);
      }
      if (incoming.get(8)) {
        struct.sortOrder = iprot.readI16();
        struct.setSortOrderIsSet(true);
      }
      if (incoming.get(9)) {
        struct.status = iprot.readI16();
        struct.setStatusIsSet(true);
      }
      if (incoming.get(10)) {
        struct.dateAdd = iprot.readI64();
        struct.setDateAddIsSet(true);
      }
      if (incoming.get(11)) {
        struct.dateUpdate = iprot.readI64();
        struct.setDateUpdateIsSet(true);
      }
      if (incoming.get(12)) {
        struct.clickCount = iprot.readI64();
        struct.setClickCountIsSet(true);
      }
      if (incoming.get(13)) {
        struct.dateOn = iprot.readI64();
        struct.setDateOnIsSet(true);
      }
      if (incoming.get(14)) {
        struct.dateOff = iprot.readI64();
        struct.setDateOffIsSet(true);
      }
      if (incoming.get(15)) {
        // brand is replaced by a new struct, read from the same tuple stream.
        struct.brand = new TMallBrand();
        struct.brand.read(iprot);
        struct.setBrandIsSet(true);
      }
      if (incoming.get(16)) {
        struct.store = new TMallStore();
        struct.store.read(iprot);
        struct.setStoreIsSet(true);
      }
      if (incoming.get(17)) {
        {
          // Builds a TList from the I32 count alone, with STRUCT assumed as the element type. The
          // loop then reads that many attributes into a new list.
          org.apache.thrift.protocol.TList _list12 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.attrs = new ArrayList<TMallAttribute>(_list12.size);
          TMallAttribute _elem13;
          for (int _i14 = 0; _i14 < _list12.size; ++_i14)
          {
            _elem13 = new TMallAttribute();
            _elem13.read(iprot);
            struct.attrs.add(_elem13);
          }
        }
        struct.setAttrsIsSet(true);
      }
      if (incoming.get(18)) {
        {
          // Same count-then-elements layout as attrs, here producing TMallProductImage objects.
          org.apache.thrift.protocol.TList _list15 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.imgs = new ArrayList<TMallProductImage>(_list15.size);
          TMallProductImage _elem16;
          for (int _i17 = 0; _i17 < _list15.size; ++_i17)
          {
            _elem16 = new TMallProductImage();
            _elem16.read(iprot);
            struct.imgs.add(_elem16);
          }
        }
        struct.setImgsIsSet(true);
      }
      if (incoming.get(19)) {
        struct.sold = iprot.readI32();
        struct.setSoldIsSet(true);
      }
      if (incoming.get(20)) {
        struct.first_id = iprot.readI32();
        struct.setFirst_idIsSet(true);
      }
      if (incoming.get(21)) {
        struct.second_id = iprot.readI32();
        struct.setSecond_idIsSet(true);
      }
      if (incoming.get(22)) {
        struct.third_id = iprot.readI32();
        struct.setThird_idIsSet(true);
      }
      if (incoming.get(23)) {
        struct.visible_type = iprot.readI16();
        struct.setVisible_typeIsSet(true);
      }
      if (incoming.get(24)) {
        // The I32 becomes a TProductType through findByValue, as in the standard scheme.
        struct.prod_type = TProductType.findByValue(iprot.readI32());
        struct.setProd_typeIsSet(true);
      }
      if (incoming.get(25)) {
        struct.prod_core_id = iprot.readI64();
        struct.setProd_core_idIsSet(true);
      }
    }
  }

}
