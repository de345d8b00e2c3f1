/*
 * Holds one record of fourteen numbered fields and converts it to and from Thrift encodings. The
 * five primitive fields record whether they were assigned in a shared isset byte, while every
 * object field counts as assigned when it is non-null; copying, ordering, the generic accessors
 * and both encoders read that state. read and write pick an encoder by the protocol's scheme
 * class: the standard scheme writes tagged fields ending in a stop marker, and the tuple scheme
 * writes a fourteen-bit presence mask followed by only the present values. Java serialization is
 * routed through the compact protocol and therefore the standard scheme.
 */
package com.briretix.thrift.gen;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class TAssignmentFileGroup implements TBase<TAssignmentFileGroup, TAssignmentFileGroup._Fields>, Serializable, Cloneable, Comparable<TAssignmentFileGroup> {

    /**
     * Bit positions inside the isset byte for the five primitive fields, 0 to 4, so one byte holds
     * them all. For example, after setMyid and setFileCount on a fresh struct only bits 0 and 3
     * are on, and the byte holds 1 + 8 = 9.
     */
    private static final int __FILECOUNT_ISSET_ID = 3;
    private static final int __GRADEID_ISSET_ID = 2;
    private static final int __ISVISIBLE_ISSET_ID = 4;
    private static final int __MYID_ISSET_ID = 0;
    private static final int __ORGANIZEID_ISSET_ID = 1;

    /**
     * Struct and field descriptors handed to the standard writer; each field descriptor carries
     * the wire name, the wire type and the id that the standard reader's switch matches on.
     */
    private static final TStruct STRUCT_DESC = new TStruct("TAssignmentFileGroup");

    /**
     * The ids 1 to 14 here must stay equal to the ids in _Fields and the case labels in the
     * standard reader, since a mismatch would make a written value land in another member or be
     * skipped on read.
     */
    private static final TField MYID_FIELD_DESC = new TField("myid", TType.I32, (short) 1);
    private static final TField GROUP_NAME_FIELD_DESC = new TField("groupName", TType.STRING, (short) 2);
    private static final TField ORGANIZE_ID_FIELD_DESC = new TField("organizeId", TType.I32, (short) 3);
    private static final TField GRADE_ID_FIELD_DESC = new TField("gradeId", TType.I32, (short) 4);
    private static final TField GROUP_REMARKS_FIELD_DESC = new TField("groupRemarks", TType.STRING, (short) 5);
    private static final TField CREATE_AT_FIELD_DESC = new TField("createAt", TType.STRING, (short) 6);
    private static final TField UPDATE_AT_FIELD_DESC = new TField("updateAt", TType.STRING, (short) 7);
    private static final TField FILE_COUNT_FIELD_DESC = new TField("fileCount", TType.I32, (short) 8);
    private static final TField ASSIGNMENT_IDS_FIELD_DESC = new TField("assignmentIds", TType.LIST, (short) 9);
    private static final TField COVER_IMAGE_FIELD_DESC = new TField("cover_image", TType.STRING, (short) 10);
    private static final TField VISIBLE_AT_FIELD_DESC = new TField("visibleAt", TType.STRING, (short) 11);
    private static final TField IS_VISIBLE_FIELD_DESC = new TField("isVisible", TType.BOOL, (short) 12);
    private static final TField SCHOOL_NAME_FIELD_DESC = new TField("school_name", TType.STRING, (short) 13);
    private static final TField GRADE_NAME_FIELD_DESC = new TField("grade_name", TType.STRING, (short) 14);

    /**
     * Maps each scheme class to a factory. read and write look the protocol's scheme class up
     * here, so only protocols reporting StandardScheme or TupleScheme are served; any other key
     * yields null, and the chained getScheme call then throws NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    static {
        // Filled once while the class initialises, before any instance can call read or write.
        schemes.put(StandardScheme.class, new TAssignmentFileGroupStandardSchemeFactory());
        schemes.put(TupleScheme.class, new TAssignmentFileGroupTupleSchemeFactory());
    }

    /**
     * The fields are public, but assigning one of the five primitives directly leaves its isset
     * bit untouched, so isSet, compareTo and the tuple writer still treat it as unassigned; the
     * setX methods set the bit as well.
     */
    public int myid;
    public String groupName;
    public int organizeId;
    public int gradeId;
    public String groupRemarks;
    public String createAt;
    public String updateAt;
    public int fileCount;
    /**
     * May be null (unset), empty, or hold repeated ids; nothing in this class filters the
     * elements, and the list object is whichever one the caller or a reader placed here.
     */
    public List<Integer> assignmentIds;
    public String cover_image;
    public String visibleAt;
    public boolean isVisible;
    public String school_name;
    public String grade_name;
    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Each constant pairs the wire id with the wire name that the descriptors, the metadata
         * map and the byName lookup also use.
         */
        MYID((short) 1, "myid"),
        GROUP_NAME((short) 2, "groupName"),
        ORGANIZE_ID((short) 3, "organizeId"),
        GRADE_ID((short) 4, "gradeId"),
        GROUP_REMARKS((short) 5, "groupRemarks"),
        CREATE_AT((short) 6, "createAt"),
        UPDATE_AT((short) 7, "updateAt"),
        FILE_COUNT((short) 8, "fileCount"),
        ASSIGNMENT_IDS((short) 9, "assignmentIds"),
        COVER_IMAGE((short) 10, "cover_image"),
        VISIBLE_AT((short) 11, "visibleAt"),
        IS_VISIBLE((short) 12, "isVisible"),
        SCHOOL_NAME((short) 13, "school_name"),
        GRADE_NAME((short) 14, "grade_name");

        /**
         * Built once from every constant and keyed by wire name, so findByName matches only exact
         * names such as cover_image or groupName, never the constant names like COVER_IMAGE.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Ids outside 1 to 14 return null, which leaves the caller to decide whether an
            // unknown id is an error, as findByThriftIdOrThrow does, or something to skip.
            switch (fieldId) {
                case 1: // MYID
                    return MYID;
                case 2: // GROUP_NAME
                    return GROUP_NAME;
                case 3: // ORGANIZE_ID
                    return ORGANIZE_ID;
                case 4: // GRADE_ID
                    return GRADE_ID;
                case 5: // GROUP_REMARKS
                    return GROUP_REMARKS;
                case 6: // CREATE_AT
                    return CREATE_AT;
                case 7: // UPDATE_AT
                    return UPDATE_AT;
                case 8: // FILE_COUNT
                    return FILE_COUNT;
                case 9: // ASSIGNMENT_IDS
                    return ASSIGNMENT_IDS;
                case 10: // COVER_IMAGE
                    return COVER_IMAGE;
                case 11: // VISIBLE_AT
                    return VISIBLE_AT;
                case 12: // IS_VISIBLE
                    return IS_VISIBLE;
                case 13: // SCHOOL_NAME
                    return SCHOOL_NAME;
                case 14: // GRADE_NAME
                    return GRADE_NAME;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Example: fieldId 15 falls to the default branch, the lookup returns null, and this
            // throws IllegalArgumentException naming field 15.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Exact, case-sensitive lookup; an unknown name, or null, yields null because
            // HashMap.get returns null for a missing key.
            return byName.get(name);
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    // isset flags of the primitive fields, indexed by the __*_ISSET_ID constants
    private byte __isset_bitfield = 0;
    /**
     * Describes each field's wire name, requirement level and value type, and is exposed read-only
     * to callers through this public constant.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // An EnumMap keeps its entries in _Fields declaration order, which here is also id order 1
        // to 14.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.MYID, new FieldMetaData("myid", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.GROUP_NAME, new FieldMetaData("groupName", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.ORGANIZE_ID, new FieldMetaData("organizeId", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.GRADE_ID, new FieldMetaData("gradeId", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.GROUP_REMARKS, new FieldMetaData("groupRemarks", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.CREATE_AT, new FieldMetaData("createAt", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.UPDATE_AT, new FieldMetaData("updateAt", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.FILE_COUNT, new FieldMetaData("fileCount", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        // The list entry nests the I32 element type, matching how both encoders write every
        // element as a 32-bit integer.
        tmpMap.put(_Fields.ASSIGNMENT_IDS, new FieldMetaData("assignmentIds", TFieldRequirementType.DEFAULT,
                new ListMetaData(TType.LIST,
                        new FieldValueMetaData(TType.I32))));
        tmpMap.put(_Fields.COVER_IMAGE, new FieldMetaData("cover_image", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.VISIBLE_AT, new FieldMetaData("visibleAt", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.IS_VISIBLE, new FieldMetaData("isVisible", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.SCHOOL_NAME, new FieldMetaData("school_name", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.GRADE_NAME, new FieldMetaData("grade_name", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        // Wrapped unmodifiable before being published and registered with FieldMetaData under this
        // class; both steps run once, during class initialisation.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(TAssignmentFileGroup.class, metaDataMap);
    }

    /**
     * Leaves every isset bit clear, every object field null and the primitives at 0 or false.
     */
    public TAssignmentFileGroup() {
    }

    /**
     * Marks all five primitives as assigned even when 0 or false is passed, while each object
     * argument counts as assigned only if it is non-null. The list is stored as given, not copied,
     * so later changes the caller makes to it show through here.
     */
    public TAssignmentFileGroup(
            int myid,
            String groupName,
            int organizeId,
            int gradeId,
            String groupRemarks,
            String createAt,
            String updateAt,
            int fileCount,
            List<Integer> assignmentIds,
            String cover_image,
            String visibleAt,
            boolean isVisible,
            String school_name,
            String grade_name) {
        this();
        this.myid = myid;
        setMyidIsSet(true);
        this.groupName = groupName;
        this.organizeId = organizeId;
        setOrganizeIdIsSet(true);
        this.gradeId = gradeId;
        setGradeIdIsSet(true);
        this.groupRemarks = groupRemarks;
        this.createAt = createAt;
        this.updateAt = updateAt;
        this.fileCount = fileCount;
        setFileCountIsSet(true);
        this.assignmentIds = assignmentIds;
        this.cover_image = cover_image;
        this.visibleAt = visibleAt;
        this.isVisible = isVisible;
        setIsVisibleIsSet(true);
        this.school_name = school_name;
        this.grade_name = grade_name;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public TAssignmentFileGroup(TAssignmentFileGroup other) {
        // Copying the whole isset byte first carries over which primitives were assigned; the
        // primitive values themselves are then copied unconditionally.
        __isset_bitfield = other.__isset_bitfield;
        this.myid = other.myid;
        // Strings are immutable, so sharing the reference gives an independent copy; a null source
        // field simply stays null here.
        if (other.isSetGroupName()) {
            this.groupName = other.groupName;
        }
        this.organizeId = other.organizeId;
        this.gradeId = other.gradeId;
        if (other.isSetGroupRemarks()) {
            this.groupRemarks = other.groupRemarks;
        }
        if (other.isSetCreateAt()) {
            this.createAt = other.createAt;
        }
        if (other.isSetUpdateAt()) {
            this.updateAt = other.updateAt;
        }
        this.fileCount = other.fileCount;
        if (other.isSetAssignmentIds()) {
            // A new ArrayList gives the copy its own list, so adding to or removing from either
            // list leaves the other alone; the Integer elements are immutable and need no copying.
            List<Integer> __this__assignmentIds = new ArrayList<Integer>(other.assignmentIds);
            this.assignmentIds = __this__assignmentIds;
        }
        if (other.isSetCover_image()) {
            this.cover_image = other.cover_image;
        }
        if (other.isSetVisibleAt()) {
            this.visibleAt = other.visibleAt;
        }
        this.isVisible = other.isVisible;
        if (other.isSetSchool_name()) {
            this.school_name = other.school_name;
        }
        if (other.isSetGrade_name()) {
            this.grade_name = other.grade_name;
        }
    }

    /**
     * Same as the copy constructor; later changes to the copy's list or isset bits do not reach
     * this instance.
     */
    public TAssignmentFileGroup deepCopy() {
        return new TAssignmentFileGroup(this);
    }

    @Override
    public void clear() {
        setMyidIsSet(false);
        this.myid = 0;
        this.groupName = null;
        setOrganizeIdIsSet(false);
        this.organizeId = 0;
        setGradeIdIsSet(false);
        this.gradeId = 0;
        this.groupRemarks = null;
        this.createAt = null;
        this.updateAt = null;
        setFileCountIsSet(false);
        this.fileCount = 0;
        this.assignmentIds = null;
        this.cover_image = null;
        this.visibleAt = null;
        setIsVisibleIsSet(false);
        this.isVisible = false;
        this.school_name = null;
        this.grade_name = null;
    }

    public int getMyid() {
        return this.myid;
    }

    /**
     * Primitive setters also set the field's isset bit and return this for chaining; for instance
     * new TAssignmentFileGroup().setMyid(5).setFileCount(2) leaves the isset byte at 1 + 8 = 9.
     */
    public TAssignmentFileGroup setMyid(int myid) {
        this.myid = myid;
        setMyidIsSet(true);
        return this;
    }

    /**
     * Clears only bit 0; myid keeps its last value, which getMyid, equals, toString and the
     * standard writer still use.
     */
    public void unsetMyid() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MYID_ISSET_ID);
    }

    /** Returns true if field myid is set (has been assigned a value) and false otherwise */
    public boolean isSetMyid() {
        // EncodingUtils.testBit reads bit 0 of the isset byte; with the byte at 9 this returns
        // true.
        return EncodingUtils.testBit(__isset_bitfield, __MYID_ISSET_ID);
    }

    /**
     * Called by the setter and both readers; false clears bit 0 without touching the stored value.
     */
    public void setMyidIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MYID_ISSET_ID, value);
    }

    public String getGroupName() {
        return this.groupName;
    }

    /**
     * Passing null has the same effect as unsetGroupName, because an object field counts as set
     * exactly when it is non-null.
     */
    public TAssignmentFileGroup setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    public void unsetGroupName() {
        this.groupName = null;
    }

    /** Returns true if field groupName is set (has been assigned a value) and false otherwise */
    public boolean isSetGroupName() {
        return this.groupName != null;
    }

    /**
     * Only false has an effect, nulling the field; true changes nothing, since a string field
     * becomes set only by holding a non-null value, so the readers' calls with true after
     * assigning are no-ops.
     */
    public void setGroupNameIsSet(boolean value) {
        if (!value) {
            this.groupName = null;
        }
    }

    public int getOrganizeId() {
        return this.organizeId;
    }

    /**
     * Bit 1 of the isset byte tracks this field; the setter turns it on along with storing the
     * value.
     */
    public TAssignmentFileGroup setOrganizeId(int organizeId) {
        this.organizeId = organizeId;
        setOrganizeIdIsSet(true);
        return this;
    }

    /**
     * As with unsetMyid, only bit 1 is cleared and the stored value remains.
     */
    public void unsetOrganizeId() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ORGANIZEID_ISSET_ID);
    }

    /** Returns true if field organizeId is set (has been assigned a value) and false otherwise */
    public boolean isSetOrganizeId() {
        return EncodingUtils.testBit(__isset_bitfield, __ORGANIZEID_ISSET_ID);
    }

    public void setOrganizeIdIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ORGANIZEID_ISSET_ID, value);
    }

    public int getGradeId() {
        return this.gradeId;
    }

    /**
     * Bit 2 of the isset byte tracks this field.
     */
    public TAssignmentFileGroup setGradeId(int gradeId) {
        this.gradeId = gradeId;
        setGradeIdIsSet(true);
        return this;
    }

    /**
     * Clears bit 2 only; gradeId keeps its value.
     */
    public void unsetGradeId() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __GRADEID_ISSET_ID);
    }

    /** Returns true if field gradeId is set (has been assigned a value) and false otherwise */
    public boolean isSetGradeId() {
        return EncodingUtils.testBit(__isset_bitfield, __GRADEID_ISSET_ID);
    }

    public void setGradeIdIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __GRADEID_ISSET_ID, value);
    }

    public String getGroupRemarks() {
        return this.groupRemarks;
    }

    public TAssignmentFileGroup setGroupRemarks(String groupRemarks) {
        this.groupRemarks = groupRemarks;
        return this;
    }

    public void unsetGroupRemarks() {
        this.groupRemarks = null;
    }

    /** Returns true if field groupRemarks is set (has been assigned a value) and false otherwise */
    public boolean isSetGroupRemarks() {
        return this.groupRemarks != null;
    }

    public void setGroupRemarksIsSet(boolean value) {
        if (!value) {
            this.groupRemarks = null;
        }
    }

    public String getCreateAt() {
        return this.createAt;
    }

    /**
     * Stores the reference as given; null unsets the field, and any non-null string, including an
     * empty one, counts as set.
     */
    public TAssignmentFileGroup setCreateAt(String createAt) {
        this.createAt = createAt;
        return this;
    }

    public void unsetCreateAt() {
        this.createAt = null;
    }

    /** Returns true if field createAt is set (has been assigned a value) and false otherwise */
    public boolean isSetCreateAt() {
        return this.createAt != null;
    }

    public void setCreateAtIsSet(boolean value) {
        if (!value) {
            this.createAt = null;
        }
    }

    public String getUpdateAt() {
        return this.updateAt;
    }

    public TAssignmentFileGroup setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
        return this;
    }

    public void unsetUpdateAt() {
        this.updateAt = null;
    }

    /** Returns true if field updateAt is set (has been assigned a value) and false otherwise */
    public boolean isSetUpdateAt() {
        return this.updateAt != null;
    }

    public void setUpdateAtIsSet(boolean value) {
        if (!value) {
            this.updateAt = null;
        }
    }

    public int getFileCount() {
        return this.fileCount;
    }

    /**
     * Bit 3 of the isset byte tracks this field.
     */
    public TAssignmentFileGroup setFileCount(int fileCount) {
        this.fileCount = fileCount;
        setFileCountIsSet(true);
        return this;
    }

    /**
     * Clears bit 3 only; fileCount keeps its value and is still written by the standard writer.
     */
    public void unsetFileCount() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __FILECOUNT_ISSET_ID);
    }

    /** Returns true if field fileCount is set (has been assigned a value) and false otherwise */
    public boolean isSetFileCount() {
        return EncodingUtils.testBit(__isset_bitfield, __FILECOUNT_ISSET_ID);
    }

    public void setFileCountIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FILECOUNT_ISSET_ID, value);
    }

    /**
     * Null-tolerant count: an unset list reports 0, the same as an empty one, so
     * isSetAssignmentIds is needed to tell the two apart.
     */
    public int getAssignmentIdsSize() {
        return (this.assignmentIds == null) ? 0 : this.assignmentIds.size();
    }

    /**
     * Unlike the size method, returns null rather than an empty iterator when the list is unset,
     * so callers must check before iterating.
     */
    public Iterator<Integer> getAssignmentIdsIterator() {
        return (this.assignmentIds == null) ? null : this.assignmentIds.iterator();
    }

    /**
     * Creates the list on first use, which also makes the field count as set; each element is
     * boxed and repeats are appended as they come. Example: on a fresh struct,
     * addToAssignmentIds(7) twice yields [7, 7] and a size of 2.
     */
    public void addToAssignmentIds(int elem) {
        if (this.assignmentIds == null) {
            this.assignmentIds = new ArrayList<Integer>();
        }
        this.assignmentIds.add(elem);
    }

    /**
     * Returns the live list rather than a copy, so changes made through it alter this struct
     * directly.
     */
    public List<Integer> getAssignmentIds() {
        return this.assignmentIds;
    }

    /**
     * Stores the reference given, shared with the caller; null unsets the field.
     */
    public TAssignmentFileGroup setAssignmentIds(List<Integer> assignmentIds) {
        this.assignmentIds = assignmentIds;
        return this;
    }

    public void unsetAssignmentIds() {
        this.assignmentIds = null;
    }

    /** Returns true if field assignmentIds is set (has been assigned a value) and false otherwise */
    public boolean isSetAssignmentIds() {
        return this.assignmentIds != null;
    }

    public void setAssignmentIdsIsSet(boolean value) {
        if (!value) {
            this.assignmentIds = null;
        }
    }

    public String getCover_image() {
        return this.cover_image;
    }

    public TAssignmentFileGroup setCover_image(String cover_image) {
        this.cover_image = cover_image;
        return this;
    }

    public void unsetCover_image() {
        this.cover_image = null;
    }

    /** Returns true if field cover_image is set (has been assigned a value) and false otherwise */
    public boolean isSetCover_image() {
        return this.cover_image != null;
    }

    public void setCover_imageIsSet(boolean value) {
        if (!value) {
            this.cover_image = null;
        }
    }

    public String getVisibleAt() {
        return this.visibleAt;
    }

    public TAssignmentFileGroup setVisibleAt(String visibleAt) {
        this.visibleAt = visibleAt;
        return this;
    }

    public void unsetVisibleAt() {
        this.visibleAt = null;
    }

    /** Returns true if field visibleAt is set (has been assigned a value) and false otherwise */
    public boolean isSetVisibleAt() {
        return this.visibleAt != null;
    }

    public void setVisibleAtIsSet(boolean value) {
        if (!value) {
            this.visibleAt = null;
        }
    }

    /**
     * Returns the stored flag whatever bit 4 says; after construction or clear it is false.
     */
    public boolean isIsVisible() {
        return this.isVisible;
    }

    /**
     * Bit 4 of the isset byte tracks this field, so setIsVisible(false) still counts as assigned.
     */
    public TAssignmentFileGroup setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
        setIsVisibleIsSet(true);
        return this;
    }

    /**
     * Clears bit 4 only; isVisible keeps its value.
     */
    public void unsetIsVisible() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISVISIBLE_ISSET_ID);
    }

    /** Returns true if field isVisible is set (has been assigned a value) and false otherwise */
    public boolean isSetIsVisible() {
        return EncodingUtils.testBit(__isset_bitfield, __ISVISIBLE_ISSET_ID);
    }

    public void setIsVisibleIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISVISIBLE_ISSET_ID, value);
    }

    public String getSchool_name() {
        return this.school_name;
    }

    public TAssignmentFileGroup setSchool_name(String school_name) {
        this.school_name = school_name;
        return this;
    }

    public void unsetSchool_name() {
        this.school_name = null;
    }

    /** Returns true if field school_name is set (has been assigned a value) and false otherwise */
    public boolean isSetSchool_name() {
        return this.school_name != null;
    }

    public void setSchool_nameIsSet(boolean value) {
        if (!value) {
            this.school_name = null;
        }
    }

    public String getGrade_name() {
        return this.grade_name;
    }

    public TAssignmentFileGroup setGrade_name(String grade_name) {
        this.grade_name = grade_name;
        return this;
    }

    public void unsetGrade_name() {
        this.grade_name = null;
    }

    /** Returns true if field grade_name is set (has been assigned a value) and false otherwise */
    public boolean isSetGrade_name() {
        return this.grade_name != null;
    }

    public void setGrade_nameIsSet(boolean value) {
        if (!value) {
            this.grade_name = null;
        }
    }

    /**
     * Generic setter keyed by _Fields: null unsets the field, and any other value is cast to the
     * field's type and passed to the typed setter, so primitives get their isset bit too. A value
     * of the wrong type, such as a String for MYID, throws ClassCastException at the cast.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case MYID:
                if (value == null) {
                    unsetMyid();
                } else {
                    // The Integer cast is auto-unboxed into setMyid(int); null never reaches here
                    // because the branch above handles it.
                    setMyid((Integer) value);
                }
                break;

            case GROUP_NAME:
                if (value == null) {
                    unsetGroupName();
                } else {
                    setGroupName((String) value);
                }
                break;

            case ORGANIZE_ID:
                if (value == null) {
                    unsetOrganizeId();
                } else {
                    setOrganizeId((Integer) value);
                }
                break;

            case GRADE_ID:
                if (value == null) {
                    unsetGradeId();
                } else {
                    setGradeId((Integer) value);
                }
                break;

            case GROUP_REMARKS:
                if (value == null) {
                    unsetGroupRemarks();
                } else {
                    setGroupRemarks((String) value);
                }
                break;

            case CREATE_AT:
                if (value == null) {
                    unsetCreateAt();
                } else {
                    setCreateAt((String) value);
                }
                break;

            case UPDATE_AT:
                if (value == null) {
                    unsetUpdateAt();
                } else {
                    setUpdateAt((String) value);
                }
                break;

            case FILE_COUNT:
                if (value == null) {
                    unsetFileCount();
                } else {
                    setFileCount((Integer) value);
                }
                break;

            case ASSIGNMENT_IDS:
                if (value == null) {
                    unsetAssignmentIds();
                } else {
                    // The cast is unchecked: a list holding other element types is stored as it is
                    // and fails only when an element is later unboxed, for example by an encoder.
                    setAssignmentIds((List<Integer>) value);
                }
                break;

            case COVER_IMAGE:
                if (value == null) {
                    unsetCover_image();
                } else {
                    setCover_image((String) value);
                }
                break;

            case VISIBLE_AT:
                if (value == null) {
                    unsetVisibleAt();
                } else {
                    setVisibleAt((String) value);
                }
                break;

            case IS_VISIBLE:
                if (value == null) {
                    unsetIsVisible();
                } else {
                    setIsVisible((Boolean) value);
                }
                break;

            case SCHOOL_NAME:
                if (value == null) {
                    unsetSchool_name();
                } else {
                    setSchool_name((String) value);
                }
                break;

            case GRADE_NAME:
                if (value == null) {
                    unsetGrade_name();
                } else {
                    setGrade_name((String) value);
                }
                break;

        }
    }

    /**
     * Boxes primitives with valueOf and returns object fields as stored; an unset primitive still
     * yields its current value, such as 0 on a fresh struct, whereas an unset string yields null.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case MYID:
                return Integer.valueOf(getMyid());

            case GROUP_NAME:
                return getGroupName();

            case ORGANIZE_ID:
                return Integer.valueOf(getOrganizeId());

            case GRADE_ID:
                return Integer.valueOf(getGradeId());

            case GROUP_REMARKS:
                return getGroupRemarks();

            case CREATE_AT:
                return getCreateAt();

            case UPDATE_AT:
                return getUpdateAt();

            case FILE_COUNT:
                return Integer.valueOf(getFileCount());

            case ASSIGNMENT_IDS:
                return getAssignmentIds();

            case COVER_IMAGE:
                return getCover_image();

            case VISIBLE_AT:
                return getVisibleAt();

            case IS_VISIBLE:
                return Boolean.valueOf(isIsVisible());

            case SCHOOL_NAME:
                return getSchool_name();

            case GRADE_NAME:
                return getGrade_name();

        }
        // Reached only if the switch matches no case; a null field never gets here, since
        // switching on a null enum throws NullPointerException first.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        // Dispatches to the per-field check, so primitives answer from the isset byte and object
        // fields from a null test.
        switch (field) {
            case MYID:
                return isSetMyid();
            case GROUP_NAME:
                return isSetGroupName();
            case ORGANIZE_ID:
                return isSetOrganizeId();
            case GRADE_ID:
                return isSetGradeId();
            case GROUP_REMARKS:
                return isSetGroupRemarks();
            case CREATE_AT:
                return isSetCreateAt();
            case UPDATE_AT:
                return isSetUpdateAt();
            case FILE_COUNT:
                return isSetFileCount();
            case ASSIGNMENT_IDS:
                return isSetAssignmentIds();
            case COVER_IMAGE:
                return isSetCover_image();
            case VISIBLE_AT:
                return isSetVisibleAt();
            case IS_VISIBLE:
                return isSetIsVisible();
            case SCHOOL_NAME:
                return isSetSchool_name();
            case GRADE_NAME:
                return isSetGrade_name();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof TAssignmentFileGroup)
            return this.equals((TAssignmentFileGroup) that);
        return false;
    }

    /**
     * Compares field by field in id order and returns at the first difference. Primitives count as
     * always present, so their values are compared whatever the isset bits say: two structs both
     * holding myid 0, one set and one unset, are equal at that field. Object fields must be both
     * null, or both non-null and equal.
     */
    public boolean equals(TAssignmentFileGroup that) {
        if (that == null)
            return false;

        // Both flags are constant true, so the outer branch always runs and only the value
        // comparison below can return false.
        boolean this_present_myid = true;
        boolean that_present_myid = true;
        if (this_present_myid || that_present_myid) {
            if (!(this_present_myid && that_present_myid))
                return false;
            if (this.myid != that.myid)
                return false;
        }

        // Presence here means non-null, so an unset field equals only another unset field.
        boolean this_present_groupName = true && this.isSetGroupName();
        boolean that_present_groupName = true && that.isSetGroupName();
        if (this_present_groupName || that_present_groupName) {
            if (!(this_present_groupName && that_present_groupName))
                return false;
            // Reached only when both strings are non-null, so calling equals on this.groupName
            // cannot throw.
            if (!this.groupName.equals(that.groupName))
                return false;
        }

        boolean this_present_organizeId = true;
        boolean that_present_organizeId = true;
        if (this_present_organizeId || that_present_organizeId) {
            if (!(this_present_organizeId && that_present_organizeId))
                return false;
            if (this.organizeId != that.organizeId)
                return false;
        }

        boolean this_present_gradeId = true;
        boolean that_present_gradeId = true;
        if (this_present_gradeId || that_present_gradeId) {
            if (!(this_present_gradeId && that_present_gradeId))
                return false;
            if (this.gradeId != that.gradeId)
                return false;
        }

        boolean this_present_groupRemarks = true && this.isSetGroupRemarks();
        boolean that_present_groupRemarks = true && that.isSetGroupRemarks();
        if (this_present_groupRemarks || that_present_groupRemarks) {
            if (!(this_present_groupRemarks && that_present_groupRemarks))
                return false;
            if (!this.groupRemarks.equals(that.groupRemarks))
                return false;
        }

        boolean this_present_createAt = true && this.isSetCreateAt();
        boolean that_present_createAt = true && that.isSetCreateAt();
        if (this_present_createAt || that_present_createAt) {
            if (!(this_present_createAt && that_present_createAt))
                return false;
            if (!this.createAt.equals(that.createAt))
                return false;
        }

        boolean this_present_updateAt = true && this.isSetUpdateAt();
        boolean that_present_updateAt = true && that.isSetUpdateAt();
        if (this_present_updateAt || that_present_updateAt) {
            if (!(this_present_updateAt && that_present_updateAt))
                return false;
            if (!this.updateAt.equals(that.updateAt))
                return false;
        }

        boolean this_present_fileCount = true;
        boolean that_present_fileCount = true;
        if (this_present_fileCount || that_present_fileCount) {
            if (!(this_present_fileCount && that_present_fileCount))
                return false;
            if (this.fileCount != that.fileCount)
                return false;
        }

        boolean this_present_assignmentIds = true && this.isSetAssignmentIds();
        boolean that_present_assignmentIds = true && that.isSetAssignmentIds();
        if (this_present_assignmentIds || that_present_assignmentIds) {
            if (!(this_present_assignmentIds && that_present_assignmentIds))
                return false;
            // List.equals compares size and then elements in order, so [1, 2] and [2, 1] differ
            // and repeated ids count.
            if (!this.assignmentIds.equals(that.assignmentIds))
                return false;
        }

        boolean this_present_cover_image = true && this.isSetCover_image();
        boolean that_present_cover_image = true && that.isSetCover_image();
        if (this_present_cover_image || that_present_cover_image) {
            if (!(this_present_cover_image && that_present_cover_image))
                return false;
            if (!this.cover_image.equals(that.cover_image))
                return false;
        }

        boolean this_present_visibleAt = true && this.isSetVisibleAt();
        boolean that_present_visibleAt = true && that.isSetVisibleAt();
        if (this_present_visibleAt || that_present_visibleAt) {
            if (!(this_present_visibleAt && that_present_visibleAt))
                return false;
            if (!this.visibleAt.equals(that.visibleAt))
                return false;
        }

        boolean this_present_isVisible = true;
        boolean that_present_isVisible = true;
        if (this_present_isVisible || that_present_isVisible) {
            if (!(this_present_isVisible && that_present_isVisible))
                return false;
            if (this.isVisible != that.isVisible)
                return false;
        }

        boolean this_present_school_name = true && this.isSetSchool_name();
        boolean that_present_school_name = true && that.isSetSchool_name();
        if (this_present_school_name || that_present_school_name) {
            if (!(this_present_school_name && that_present_school_name))
                return false;
            if (!this.school_name.equals(that.school_name))
                return false;
        }

        boolean this_present_grade_name = true && this.isSetGrade_name();
        boolean that_present_grade_name = true && that.isSetGrade_name();
        if (this_present_grade_name || that_present_grade_name) {
            if (!(this_present_grade_name && that_present_grade_name))
                return false;
            if (!this.grade_name.equals(that.grade_name))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name first, then field by field in id order: for each field an unset value
     * sorts before a set one, and two set values are compared with TBaseHelper. Example: if this
     * has no groupName and other has one, Boolean false compared with true gives -1, so this sorts
     * first. A null other throws NullPointerException at getClass.
     */
    public int compareTo(TAssignmentFileGroup other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Unlike equals, assignment of primitives counts here: a struct with myid unset sorts
        // before one with myid set to 0, even though equals finds them equal at that field.
        lastComparison = Boolean.valueOf(isSetMyid()).compareTo(other.isSetMyid());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Both sides have the same set-ness at this point, so testing this side alone decides
        // whether the values are compared.
        if (isSetMyid()) {
            lastComparison = TBaseHelper.compareTo(this.myid, other.myid);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGroupName()).compareTo(other.isSetGroupName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGroupName()) {
            lastComparison = TBaseHelper.compareTo(this.groupName, other.groupName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOrganizeId()).compareTo(other.isSetOrganizeId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOrganizeId()) {
            lastComparison = TBaseHelper.compareTo(this.organizeId, other.organizeId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGradeId()).compareTo(other.isSetGradeId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGradeId()) {
            lastComparison = TBaseHelper.compareTo(this.gradeId, other.gradeId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGroupRemarks()).compareTo(other.isSetGroupRemarks());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGroupRemarks()) {
            lastComparison = TBaseHelper.compareTo(this.groupRemarks, other.groupRemarks);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCreateAt()).compareTo(other.isSetCreateAt());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCreateAt()) {
            lastComparison = TBaseHelper.compareTo(this.createAt, other.createAt);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUpdateAt()).compareTo(other.isSetUpdateAt());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUpdateAt()) {
            lastComparison = TBaseHelper.compareTo(this.updateAt, other.updateAt);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFileCount()).compareTo(other.isSetFileCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFileCount()) {
            lastComparison = TBaseHelper.compareTo(this.fileCount, other.fileCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAssignmentIds()).compareTo(other.isSetAssignmentIds());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAssignmentIds()) {
            // TBaseHelper compares the lists by size first and then element by element, so a
            // shorter list sorts first whatever its contents.
            lastComparison = TBaseHelper.compareTo(this.assignmentIds, other.assignmentIds);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCover_image()).compareTo(other.isSetCover_image());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCover_image()) {
            lastComparison = TBaseHelper.compareTo(this.cover_image, other.cover_image);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetVisibleAt()).compareTo(other.isSetVisibleAt());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVisibleAt()) {
            lastComparison = TBaseHelper.compareTo(this.visibleAt, other.visibleAt);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIsVisible()).compareTo(other.isSetIsVisible());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsVisible()) {
            // Booleans compare with false before true, so a set isVisible of false sorts ahead of
            // true.
            lastComparison = TBaseHelper.compareTo(this.isVisible, other.isVisible);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSchool_name()).compareTo(other.isSetSchool_name());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSchool_name()) {
            lastComparison = TBaseHelper.compareTo(this.school_name, other.school_name);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGrade_name()).compareTo(other.isSetGrade_name());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGrade_name()) {
            lastComparison = TBaseHelper.compareTo(this.grade_name, other.grade_name);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Lets generic Thrift code map a wire id to a constant; it returns null for any id outside 1
     * to 14.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Chooses the standard or tuple reader from the protocol's scheme class; each call builds a
     * new scheme object. Fields absent from the input keep whatever this struct already holds, so
     * clear an instance first when reusing it.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Same dispatch as read; the chosen writer only reads the struct's fields and does not change
     * them.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints every field in id order, primitives even when unset; a fresh struct starts
        // TAssignmentFileGroup(myid:0, groupName:null, organizeId:0 and so on. The list is printed
        // through its own toString, for example [7, 7].
        StringBuilder sb = new StringBuilder("TAssignmentFileGroup(");
        boolean first = true;

        sb.append("myid:");
        sb.append(this.myid);
        // first becomes false after the first field, so every later field is preceded by a comma
        // and a space.
        first = false;
        if (!first) sb.append(", ");
        sb.append("groupName:");
        if (this.groupName == null) {
            sb.append("null");
        } else {
            sb.append(this.groupName);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("organizeId:");
        sb.append(this.organizeId);
        first = false;
        if (!first) sb.append(", ");
        sb.append("gradeId:");
        sb.append(this.gradeId);
        first = false;
        if (!first) sb.append(", ");
        sb.append("groupRemarks:");
        if (this.groupRemarks == null) {
            sb.append("null");
        } else {
            sb.append(this.groupRemarks);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("createAt:");
        if (this.createAt == null) {
            sb.append("null");
        } else {
            sb.append(this.createAt);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("updateAt:");
        if (this.updateAt == null) {
            sb.append("null");
        } else {
            sb.append(this.updateAt);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("fileCount:");
        sb.append(this.fileCount);
        first = false;
        if (!first) sb.append(", ");
        sb.append("assignmentIds:");
        if (this.assignmentIds == null) {
            sb.append("null");
        } else {
            sb.append(this.assignmentIds);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("cover_image:");
        if (this.cover_image == null) {
            sb.append("null");
        } else {
            sb.append(this.cover_image);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("visibleAt:");
        if (this.visibleAt == null) {
            sb.append("null");
        } else {
            sb.append(this.visibleAt);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("isVisible:");
        sb.append(this.isVisible);
        first = false;
        if (!first) sb.append(", ");
        sb.append("school_name:");
        if (this.school_name == null) {
            sb.append("null");
        } else {
            sb.append(this.school_name);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("grade_name:");
        if (this.grade_name == null) {
            sb.append("null");
        } else {
            sb.append(this.grade_name);
        }
        first = false;
        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, matching the DEFAULT requirement every field has in metaDataMap; the
     * standard reader and writer call it on each pass, while the tuple scheme does not call it.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization hook: the struct is encoded with the compact protocol straight onto the
     * object stream, and a TException is wrapped in IOException so the serialization API can
     * report it.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // java deserialization doesn't call the default constructor, so the isset flags are reset here
            __isset_bitfield = 0;
            // TCompactProtocol reports the standard scheme, so this reads tagged fields, matching
            // what writeObject wrote.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Returns a new scheme object on each call; the scheme classes have no fields, so every
     * instance behaves the same.
     */
    private static class TAssignmentFileGroupStandardSchemeFactory implements SchemeFactory {
        public TAssignmentFileGroupStandardScheme getScheme() {
            return new TAssignmentFileGroupStandardScheme();
        }
    }

    /**
     * Tagged-field encoding: each value is preceded by its id and wire type, so a reader can skip
     * fields it does not recognise.
     */
    private static class TAssignmentFileGroupStandardScheme extends StandardScheme<TAssignmentFileGroup> {

        /**
         * Loops over tagged fields until a STOP marker. A known id is taken only when its wire
         * type matches the expected one; a known id with another type, and any unknown id, is
         * skipped with TProtocolUtil.skip, which lets input carrying extra fields be read. A
         * repeated id overwrites the earlier value.
         */
        public void read(TProtocol iprot, TAssignmentFileGroup struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // MYID
                        if (schemeField.type == TType.I32) {
                            struct.myid = iprot.readI32();
                            // Reading a primitive sets its isset bit explicitly, because assigning
                            // the public field alone would leave the bit clear.
                            struct.setMyidIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // GROUP_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.groupName = iprot.readString();
                            struct.setGroupNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // ORGANIZE_ID
                        if (schemeField.type == TType.I32) {
                            struct.organizeId = iprot.readI32();
                            struct.setOrganizeIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // GRADE_ID
                        if (schemeField.type == TType.I32) {
                            struct.gradeId = iprot.readI32();
                            struct.setGradeIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // GROUP_REMARKS
                        if (schemeField.type == TType.STRING) {
                            struct.groupRemarks = iprot.readString();
                            struct.setGroupRemarksIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // CREATE_AT
                        if (schemeField.type == TType.STRING) {
                            struct.createAt = iprot.readString();
                            struct.setCreateAtIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // UPDATE_AT
                        if (schemeField.type == TType.STRING) {
                            struct.updateAt = iprot.readString();
                            struct.setUpdateAtIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // FILE_COUNT
                        if (schemeField.type == TType.I32) {
                            struct.fileCount = iprot.readI32();
                            struct.setFileCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // ASSIGNMENT_IDS
                        if (schemeField.type == TType.LIST) {
                            {
                                TList _list272 = iprot.readListBegin();
                                // The list is presized from the count in the list header and
                                // filled with exactly that many I32 reads; a count of 0 yields an
                                // empty but non-null list, which still counts as set.
                                struct.assignmentIds = new ArrayList<Integer>(_list272.size);
                                int _elem274;
                                for (int _i275 = 0; _i275 < _list272.size; ++_i275) {
                                    _elem274 = iprot.readI32();
                                    struct.assignmentIds.add(_elem274);
                                }
                                iprot.readListEnd();
                            }
                            struct.setAssignmentIdsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // COVER_IMAGE
                        if (schemeField.type == TType.STRING) {
                            struct.cover_image = iprot.readString();
                            struct.setCover_imageIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // VISIBLE_AT
                        if (schemeField.type == TType.STRING) {
                            struct.visibleAt = iprot.readString();
                            struct.setVisibleAtIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // IS_VISIBLE
                        if (schemeField.type == TType.BOOL) {
                            struct.isVisible = iprot.readBool();
                            struct.setIsVisibleIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13: // SCHOOL_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.school_name = iprot.readString();
                            struct.setSchool_nameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 14: // GRADE_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.grade_name = iprot.readString();
                            struct.setGrade_nameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // readFieldEnd closes each field, skipped ones included, before the next field
                // header is read.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs once all fields are in place, after the struct end has been read.
            struct.validate();
        }

        /**
         * Primitives are always written, even with a clear isset bit, so the reader on the other
         * side will mark them as set; object fields are written only when non-null. Fields go out
         * in id order and end with a stop marker.
         */
        public void write(TProtocol oprot, TAssignmentFileGroup struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldBegin(MYID_FIELD_DESC);
            oprot.writeI32(struct.myid);
            oprot.writeFieldEnd();
            if (struct.groupName != null) {
                oprot.writeFieldBegin(GROUP_NAME_FIELD_DESC);
                oprot.writeString(struct.groupName);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(ORGANIZE_ID_FIELD_DESC);
            oprot.writeI32(struct.organizeId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(GRADE_ID_FIELD_DESC);
            oprot.writeI32(struct.gradeId);
            oprot.writeFieldEnd();
            if (struct.groupRemarks != null) {
                oprot.writeFieldBegin(GROUP_REMARKS_FIELD_DESC);
                oprot.writeString(struct.groupRemarks);
                oprot.writeFieldEnd();
            }
            if (struct.createAt != null) {
                oprot.writeFieldBegin(CREATE_AT_FIELD_DESC);
                oprot.writeString(struct.createAt);
                oprot.writeFieldEnd();
            }
            if (struct.updateAt != null) {
                oprot.writeFieldBegin(UPDATE_AT_FIELD_DESC);
                oprot.writeString(struct.updateAt);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(FILE_COUNT_FIELD_DESC);
            oprot.writeI32(struct.fileCount);
            oprot.writeFieldEnd();
            if (struct.assignmentIds != null) {
                oprot.writeFieldBegin(ASSIGNMENT_IDS_FIELD_DESC);
                {
                    // The list header records I32 and the current size before the elements; an
                    // empty list still writes a header with size 0.
                    oprot.writeListBegin(new TList(TType.I32, struct.assignmentIds.size()));
                    for (int _iter277 : struct.assignmentIds) {
                        oprot.writeI32(_iter277);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.cover_image != null) {
                oprot.writeFieldBegin(COVER_IMAGE_FIELD_DESC);
                oprot.writeString(struct.cover_image);
                oprot.writeFieldEnd();
            }
            if (struct.visibleAt != null) {
                oprot.writeFieldBegin(VISIBLE_AT_FIELD_DESC);
                oprot.writeString(struct.visibleAt);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(IS_VISIBLE_FIELD_DESC);
            oprot.writeBool(struct.isVisible);
            oprot.writeFieldEnd();
            if (struct.school_name != null) {
                oprot.writeFieldBegin(SCHOOL_NAME_FIELD_DESC);
                oprot.writeString(struct.school_name);
                oprot.writeFieldEnd();
            }
            if (struct.grade_name != null) {
                oprot.writeFieldBegin(GRADE_NAME_FIELD_DESC);
                oprot.writeString(struct.grade_name);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop; without it the reader would take the
            // following bytes as another field header.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Like the standard factory, hands out a new, field-less scheme object on every call.
     */
    private static class TAssignmentFileGroupTupleSchemeFactory implements SchemeFactory {
        public TAssignmentFileGroupTupleScheme getScheme() {
            return new TAssignmentFileGroupTupleScheme();
        }
    }

    /**
     * Writes no ids or types, so reader and writer must agree on the bit positions 0 to 13 and on
     * the value order that follows them.
     */
    private static class TAssignmentFileGroupTupleScheme extends TupleScheme<TAssignmentFileGroup> {

        @Override
        public void write(TProtocol prot, TAssignmentFileGroup struct) throws TException {
            // The cast requires a TTupleProtocol, which is the protocol that reports TupleScheme
            // and so leads here.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetMyid()) {
                optionals.set(0);
            }
            if (struct.isSetGroupName()) {
                optionals.set(1);
            }
            if (struct.isSetOrganizeId()) {
                optionals.set(2);
            }
            if (struct.isSetGradeId()) {
                optionals.set(3);
            }
            if (struct.isSetGroupRemarks()) {
                optionals.set(4);
            }
            if (struct.isSetCreateAt()) {
                optionals.set(5);
            }
            if (struct.isSetUpdateAt()) {
                optionals.set(6);
            }
            if (struct.isSetFileCount()) {
                optionals.set(7);
            }
            if (struct.isSetAssignmentIds()) {
                optionals.set(8);
            }
            if (struct.isSetCover_image()) {
                optionals.set(9);
            }
            if (struct.isSetVisibleAt()) {
                optionals.set(10);
            }
            if (struct.isSetIsVisible()) {
                optionals.set(11);
            }
            if (struct.isSetSchool_name()) {
                optionals.set(12);
            }
            if (struct.isSetGrade_name()) {
                optionals.set(13);
            }
            // writeBitSet packs the 14 flags into two bytes, written before any value.
            oprot.writeBitSet(optionals, 14);
            // Values follow in the same bit order and only for set fields, so the reader can
            // consume them by walking the mask.
            if (struct.isSetMyid()) {
                oprot.writeI32(struct.myid);
            }
            if (struct.isSetGroupName()) {
                oprot.writeString(struct.groupName);
            }
            if (struct.isSetOrganizeId()) {
                oprot.writeI32(struct.organizeId);
            }
            if (struct.isSetGradeId()) {
                oprot.writeI32(struct.gradeId);
            }
            if (struct.isSetGroupRemarks()) {
                oprot.writeString(struct.groupRemarks);
            }
            if (struct.isSetCreateAt()) {
                oprot.writeString(struct.createAt);
            }
            if (struct.isSetUpdateAt()) {
                oprot.writeString(struct.updateAt);
            }
            if (struct.isSetFileCount()) {
                oprot.writeI32(struct.fileCount);
            }
            if (struct.isSetAssignmentIds()) {
                {
                    // A list is sent as a bare I32 count followed by the elements, with no
                    // element-type header.
                    oprot.writeI32(struct.assignmentIds.size());
                    for (int _iter278 : struct.assignmentIds) {
                        oprot.writeI32(_iter278);
                    }
                }
            }
            if (struct.isSetCover_image()) {
                oprot.writeString(struct.cover_image);
            }
            if (struct.isSetVisibleAt()) {
                oprot.writeString(struct.visibleAt);
            }
            if (struct.isSetIsVisible()) {
                oprot.writeBool(struct.isVisible);
            }
            if (struct.isSetSchool_name()) {
                oprot.writeString(struct.school_name);
            }
            if (struct.isSetGrade_name()) {
                oprot.writeString(struct.grade_name);
            }
        }

        @Override
        public void read(TProtocol prot, TAssignmentFileGroup struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same 14-bit mask, then each flagged value in bit order; fields whose bit
            // is clear keep their current values.
            BitSet incoming = iprot.readBitSet(14);
            if (incoming.get(0)) {
                struct.myid = iprot.readI32();
                struct.setMyidIsSet(true);
            }
            if (incoming.get(1)) {
                struct.groupName = iprot.readString();
                struct.setGroupNameIsSet(true);
            }
            if (incoming.get(2)) {
                struct.organizeId = iprot.readI32();
                struct.setOrganizeIdIsSet(true);
            }
            if (incoming.get(3)) {
                struct.gradeId = iprot.readI32();
                struct.setGradeIdIsSet(true);
            }
            if (incoming.get(4)) {
                struct.groupRemarks = iprot.readString();
                struct.setGroupRemarksIsSet(true);
            }
            if (incoming.get(5)) {
                struct.createAt = iprot.readString();
                struct.setCreateAtIsSet(true);
            }
            if (incoming.get(6)) {
                struct.updateAt = iprot.readString();
                struct.setUpdateAtIsSet(true);
            }
            if (incoming.get(7)) {
                struct.fileCount = iprot.readI32();
                struct.setFileCountIsSet(true);
            }
            if (incoming.get(8)) {
                {
                    // The count comes straight from the input; a negative count makes the
                    // ArrayList constructor throw IllegalArgumentException, while 0 gives an empty
                    // list that still counts as set.
                    TList _list279 = new TList(TType.I32, iprot.readI32());
                    struct.assignmentIds = new ArrayList<Integer>(_list279.size);
                    int _elem280;
                    for (int _i281 = 0; _i281 < _list279.size; ++_i281) {
                        _elem280 = iprot.readI32();
                        struct.assignmentIds.add(_elem280);
                    }
                }
                // A no-op for the list; holding a non-null list is already what makes the field
                // set.
                struct.setAssignmentIdsIsSet(true);
            }
            if (incoming.get(9)) {
                struct.cover_image = iprot.readString();
                struct.setCover_imageIsSet(true);
            }
            if (incoming.get(10)) {
                struct.visibleAt = iprot.readString();
                struct.setVisibleAtIsSet(true);
            }
            if (incoming.get(11)) {
                struct.isVisible = iprot.readBool();
                struct.setIsVisibleIsSet(true);
            }
            if (incoming.get(12)) {
                struct.school_name = iprot.readString();
                struct.setSchool_nameIsSet(true);
            }
            if (incoming.get(13)) {
                struct.grade_name = iprot.readString();
                struct.setGrade_nameIsSet(true);
            }
        }
    }

}
