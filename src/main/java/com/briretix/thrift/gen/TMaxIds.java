/*
 * Holds two 32-bit ints, two strings and two 64-bit longs as a Thrift struct that can be read from
 * or written to a Thrift protocol, and can also go through Java serialization. The four primitive
 * fields record whether they are present in one bit field, while each string counts as present
 * only when it is non-null. The setters, unsetters, clear, the copy constructor and both readers
 * keep these two kinds of presence in step. read and write pick a scheme by the protocol's scheme
 * class: the standard scheme writes tagged fields ended by a stop marker, and the tuple scheme
 * writes a six-bit presence mask followed only by the present values. Java serialization goes
 * through that same write and read with a compact protocol.
 */
package com.briretix.thrift.gen;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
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

public class TMaxIds implements TBase<TMaxIds, TMaxIds._Fields>, Serializable, Cloneable, Comparable<TMaxIds> {
    /**
     * These bit positions are separate from the wire field ids and from the tuple mask positions,
     * so renumbering any one of the three leaves the other two unchanged.
     */
    private static final int __ANNOUNCEMENT_ISSET_ID = 1;
    private static final int __INBOXMESSAGE_ISSET_ID = 2;
    private static final int __OUTBOXMESSAGE_ISSET_ID = 3;
    private static final int __QA_ISSET_ID = 0;
    /**
     * The fields are public and can be assigned directly, but a direct assignment to a primitive
     * does not set its presence bit, so isSet and the tuple writer still treat that field as
     * absent until a setter or setXIsSet(true) runs.
     */
    public int Announcement;
    public long InBoxMessage;
    public String lastFileSharedTime;
    public String lastOrgFileSharedTime;
    public long OutBoxMessage;
    public int QA;
    /**
     * This holds the presence bits for the primitive fields: QA is bit 0, Announcement bit 1,
     * InBoxMessage bit 2 and OutBoxMessage bit 3. The strings have no bit, and null means unset.
     */
    private byte __isset_bitfield = 0;
    /**
     * Only the standard writer uses these descriptors. Each id must match the case labels in the
     * standard reader and the ids in _Fields, or written data would come back into the wrong
     * field.
     */
    private static final TStruct STRUCT_DESC = new TStruct("TMaxIds");
    private static final TField QA_FIELD_DESC = new TField("QA", TType.I32, (short) 1);
    private static final TField ANNOUNCEMENT_FIELD_DESC = new TField("Announcement", TType.I32, (short) 2);
    private static final TField LAST_FILE_SHARED_TIME_FIELD_DESC = new TField("lastFileSharedTime", TType.STRING, (short) 3);
    private static final TField LAST_ORG_FILE_SHARED_TIME_FIELD_DESC = new TField("lastOrgFileSharedTime", TType.STRING, (short) 4);
    private static final TField IN_BOX_MESSAGE_FIELD_DESC = new TField("InBoxMessage", TType.I64, (short) 5);
    private static final TField OUT_BOX_MESSAGE_FIELD_DESC = new TField("OutBoxMessage", TType.I64, (short) 6);
    /**
     * Filled once in the static block with one factory per scheme kind. read and write index it by
     * the protocol's scheme class, so a protocol that reports any other scheme class gets null
     * here and fails with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Per-field metadata keyed by _Fields, made unmodifiable and registered under TMaxIds.class so
     * Thrift utilities can look it up by class. Every field is DEFAULT rather than required, which
     * matches validate checking nothing.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        schemes.put(StandardScheme.class, new TMaxIdsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new TMaxIdsTupleSchemeFactory());
        // EnumMap keeps the entries in declaration order, which is field-id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.QA, new FieldMetaData("QA", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.ANNOUNCEMENT, new FieldMetaData("Announcement", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.LAST_FILE_SHARED_TIME, new FieldMetaData("lastFileSharedTime", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.LAST_ORG_FILE_SHARED_TIME, new FieldMetaData("lastOrgFileSharedTime", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.IN_BOX_MESSAGE, new FieldMetaData("InBoxMessage", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.OUT_BOX_MESSAGE, new FieldMetaData("OutBoxMessage", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I64)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(TMaxIds.class, metaDataMap);
    }

    /**
     * Leaves every primitive at zero with its presence bit clear and both strings null, so isSet
     * reports all six fields absent.
     */
    public TMaxIds() {
    }

    /**
     * Marks all four primitives present even when the value passed is zero, while each string is
     * present only if its argument is non-null.
     */
    public TMaxIds(int QA, int Announcement, String lastFileSharedTime, String lastOrgFileSharedTime, long InBoxMessage, long OutBoxMessage) {
        this();
        this.QA = QA;
        setQAIsSet(true);
        this.Announcement = Announcement;
        setAnnouncementIsSet(true);
        this.lastFileSharedTime = lastFileSharedTime;
        this.lastOrgFileSharedTime = lastOrgFileSharedTime;
        this.InBoxMessage = InBoxMessage;
        setInBoxMessageIsSet(true);
        this.OutBoxMessage = OutBoxMessage;
        setOutBoxMessageIsSet(true);
    }

    /**
     * Copying the bit field as a whole gives the copy the same isSet answers. The strings are
     * immutable, so sharing the references still yields an independent copy, and the guards only
     * skip copying a null that the new object already holds.
     */
    public TMaxIds(TMaxIds other) {
        this.__isset_bitfield = other.__isset_bitfield;
        this.QA = other.QA;
        this.Announcement = other.Announcement;
        if (other.isSetLastFileSharedTime()) {
            this.lastFileSharedTime = other.lastFileSharedTime;
        }
        if (other.isSetLastOrgFileSharedTime()) {
            this.lastOrgFileSharedTime = other.lastOrgFileSharedTime;
        }
        this.InBoxMessage = other.InBoxMessage;
        this.OutBoxMessage = other.OutBoxMessage;
    }

    @Override
    public TMaxIds deepCopy() {
        return new TMaxIds(this);
    }

    /**
     * Returns the struct to the state the default constructor gives: bits cleared and values
     * zeroed, so a later getter returns 0 rather than a stale value.
     */
    @Override
    public void clear() {
        setQAIsSet(false);
        this.QA = 0;
        setAnnouncementIsSet(false);
        this.Announcement = 0;
        this.lastFileSharedTime = null;
        this.lastOrgFileSharedTime = null;
        setInBoxMessageIsSet(false);
        this.InBoxMessage = 0L;
        setOutBoxMessageIsSet(false);
        this.OutBoxMessage = 0L;
    }

    public int getQA() {
        return this.QA;
    }

    /**
     * Returns this so setters can be chained; for example, new
     * TMaxIds().setQA(3).setAnnouncement(7) leaves bits 0 and 1 set.
     */
    public TMaxIds setQA(int QA) {
        this.QA = QA;
        setQAIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit. QA keeps its old value, so getQA and the standard writer still
     * see it.
     */
    public void unsetQA() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __QA_ISSET_ID);
    }

    public boolean isSetQA() {
        return EncodingUtils.testBit(this.__isset_bitfield, __QA_ISSET_ID);
    }

    public void setQAIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __QA_ISSET_ID, value);
    }

    public int getAnnouncement() {
        return this.Announcement;
    }

    public TMaxIds setAnnouncement(int Announcement) {
        this.Announcement = Announcement;
        setAnnouncementIsSet(true);
        return this;
    }

    public void unsetAnnouncement() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __ANNOUNCEMENT_ISSET_ID);
    }

    public boolean isSetAnnouncement() {
        return EncodingUtils.testBit(this.__isset_bitfield, __ANNOUNCEMENT_ISSET_ID);
    }

    public void setAnnouncementIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __ANNOUNCEMENT_ISSET_ID, value);
    }

    public String getLastFileSharedTime() {
        return this.lastFileSharedTime;
    }

    /**
     * Passing null here has the same effect as unsetLastFileSharedTime, because a string's
     * presence is simply its being non-null.
     */
    public TMaxIds setLastFileSharedTime(String lastFileSharedTime) {
        this.lastFileSharedTime = lastFileSharedTime;
        return this;
    }

    public void unsetLastFileSharedTime() {
        this.lastFileSharedTime = null;
    }

    public boolean isSetLastFileSharedTime() {
        return this.lastFileSharedTime != null;
    }

    /**
     * Only the false case does anything; true cannot make a null string present, so the readers
     * assign the string before calling this.
     */
    public void setLastFileSharedTimeIsSet(boolean value) {
        if (!value) {
            this.lastFileSharedTime = null;
        }
    }

    public String getLastOrgFileSharedTime() {
        return this.lastOrgFileSharedTime;
    }

    public TMaxIds setLastOrgFileSharedTime(String lastOrgFileSharedTime) {
        this.lastOrgFileSharedTime = lastOrgFileSharedTime;
        return this;
    }

    public void unsetLastOrgFileSharedTime() {
        this.lastOrgFileSharedTime = null;
    }

    public boolean isSetLastOrgFileSharedTime() {
        return this.lastOrgFileSharedTime != null;
    }

    /**
     * Same rule as setLastFileSharedTimeIsSet: true has no effect and false nulls the string.
     */
    public void setLastOrgFileSharedTimeIsSet(boolean value) {
        if (!value) {
            this.lastOrgFileSharedTime = null;
        }
    }

    public long getInBoxMessage() {
        return this.InBoxMessage;
    }

    public TMaxIds setInBoxMessage(long InBoxMessage) {
        this.InBoxMessage = InBoxMessage;
        setInBoxMessageIsSet(true);
        return this;
    }

    /**
     * As with unsetQA, the stored long stays in place; only bit 2 is cleared.
     */
    public void unsetInBoxMessage() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __INBOXMESSAGE_ISSET_ID);
    }

    public boolean isSetInBoxMessage() {
        return EncodingUtils.testBit(this.__isset_bitfield, __INBOXMESSAGE_ISSET_ID);
    }

    public void setInBoxMessageIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __INBOXMESSAGE_ISSET_ID, value);
    }

    public long getOutBoxMessage() {
        return this.OutBoxMessage;
    }

    public TMaxIds setOutBoxMessage(long OutBoxMessage) {
        this.OutBoxMessage = OutBoxMessage;
        setOutBoxMessageIsSet(true);
        return this;
    }

    public void unsetOutBoxMessage() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __OUTBOXMESSAGE_ISSET_ID);
    }

    public boolean isSetOutBoxMessage() {
        return EncodingUtils.testBit(this.__isset_bitfield, __OUTBOXMESSAGE_ISSET_ID);
    }

    public void setOutBoxMessageIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __OUTBOXMESSAGE_ISSET_ID, value);
    }

    /**
     * Generic setter keyed by _Fields. A null value unsets the field; otherwise the value is cast
     * to the field's boxed type, so a Long for QA or an Integer for InBoxMessage throws
     * ClassCastException. A null field throws NullPointerException from the enum switch.
     */
    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case QA:
                if (value == null) {
                    unsetQA();
                    return;
                } else {
                    setQA(((Integer) value).intValue());
                    return;
                }
            case ANNOUNCEMENT:
                if (value == null) {
                    unsetAnnouncement();
                    return;
                } else {
                    setAnnouncement(((Integer) value).intValue());
                    return;
                }
            case LAST_FILE_SHARED_TIME:
                if (value == null) {
                    unsetLastFileSharedTime();
                    return;
                } else {
                    setLastFileSharedTime((String) value);
                    return;
                }
            case LAST_ORG_FILE_SHARED_TIME:
                if (value == null) {
                    unsetLastOrgFileSharedTime();
                    return;
                } else {
                    setLastOrgFileSharedTime((String) value);
                    return;
                }
            case IN_BOX_MESSAGE:
                if (value == null) {
                    unsetInBoxMessage();
                    return;
                } else {
                    setInBoxMessage(((Long) value).longValue());
                    return;
                }
            case OUT_BOX_MESSAGE:
                if (value == null) {
                    unsetOutBoxMessage();
                    return;
                } else {
                    setOutBoxMessage(((Long) value).longValue());
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Boxes the primitive fields and returns them whether or not their bit is set, so an unset QA
     * comes back as Integer 0. Callers that need to know about presence must ask isSet.
     */
    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case QA:
                return Integer.valueOf(getQA());
            case ANNOUNCEMENT:
                return Integer.valueOf(getAnnouncement());
            case LAST_FILE_SHARED_TIME:
                return getLastFileSharedTime();
            case LAST_ORG_FILE_SHARED_TIME:
                return getLastOrgFileSharedTime();
            case IN_BOX_MESSAGE:
                return Long.valueOf(getInBoxMessage());
            case OUT_BOX_MESSAGE:
                return Long.valueOf(getOutBoxMessage());
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Dispatches to the per-field presence checks: bit tests for the primitives and null checks
     * for the strings.
     */
    @Override
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case QA:
                return isSetQA();
            case ANNOUNCEMENT:
                return isSetAnnouncement();
            case LAST_FILE_SHARED_TIME:
                return isSetLastFileSharedTime();
            case LAST_ORG_FILE_SHARED_TIME:
                return isSetLastOrgFileSharedTime();
            case IN_BOX_MESSAGE:
                return isSetInBoxMessage();
            case OUT_BOX_MESSAGE:
                return isSetOutBoxMessage();
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof TMaxIds)) {
            return false;
        }
        return equals((TMaxIds) that);
    }

    /**
     * Treats the four primitives as always present and compares their raw values, ignoring
     * presence bits, while each pair of strings must be both null or equal. So two structs with QA
     * 0, only one of which has the QA bit set, are equal here, yet compareTo returns nonzero for
     * them.
     */
    public boolean equals(TMaxIds that) {
        if (that == null) {
            return false;
        }
        boolean this_present_QA = true;
        boolean that_present_QA = true;
        // With both flags true the first clause always holds, so this reduces to returning false
        // when the two values differ.
        if ((this_present_QA || that_present_QA) && (!this_present_QA || !that_present_QA || this.QA != that.QA)) {
            return false;
        }
        boolean this_present_Announcement = true;
        boolean that_present_Announcement = true;
        if ((this_present_Announcement || that_present_Announcement) && (!this_present_Announcement || !that_present_Announcement || this.Announcement != that.Announcement)) {
            return false;
        }
        boolean this_present_lastFileSharedTime = isSetLastFileSharedTime();
        boolean that_present_lastFileSharedTime = that.isSetLastFileSharedTime();
        // Presence is checked before equals is called, so the string is dereferenced only when
        // both sides are non-null.
        if ((this_present_lastFileSharedTime || that_present_lastFileSharedTime) && (!this_present_lastFileSharedTime || !that_present_lastFileSharedTime || !this.lastFileSharedTime.equals(that.lastFileSharedTime))) {
            return false;
        }
        boolean this_present_lastOrgFileSharedTime = isSetLastOrgFileSharedTime();
        boolean that_present_lastOrgFileSharedTime = that.isSetLastOrgFileSharedTime();
        if ((this_present_lastOrgFileSharedTime || that_present_lastOrgFileSharedTime) && (!this_present_lastOrgFileSharedTime || !that_present_lastOrgFileSharedTime || !this.lastOrgFileSharedTime.equals(that.lastOrgFileSharedTime))) {
            return false;
        }
        boolean this_present_InBoxMessage = true;
        boolean that_present_InBoxMessage = true;
        if ((this_present_InBoxMessage || that_present_InBoxMessage) && (!this_present_InBoxMessage || !that_present_InBoxMessage || this.InBoxMessage != that.InBoxMessage)) {
            return false;
        }
        boolean this_present_OutBoxMessage = true;
        boolean that_present_OutBoxMessage = true;
        if ((this_present_OutBoxMessage || that_present_OutBoxMessage) && (!this_present_OutBoxMessage || !that_present_OutBoxMessage || this.OutBoxMessage != that.OutBoxMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Compares field by field in id order. For each field an absent value sorts before a present
     * one (Boolean false before true), and values are compared only when both are present. For
     * example, this with QA unset against other with QA 5 returns a negative number before any
     * later field is looked at.
     */
    @Override
    public int compareTo(TMaxIds other) {
        int lastComparison;
        // Objects of a different runtime class are ordered by class name instead of by field
        // values.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        lastComparison = Boolean.valueOf(isSetQA()).compareTo(Boolean.valueOf(other.isSetQA()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Reaching this line means both sides have the same presence, so testing only this side is
        // enough.
        if (isSetQA() && (lastComparison = TBaseHelper.compareTo(this.QA, other.QA)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetAnnouncement()).compareTo(Boolean.valueOf(other.isSetAnnouncement()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAnnouncement() && (lastComparison = TBaseHelper.compareTo(this.Announcement, other.Announcement)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetLastFileSharedTime()).compareTo(Boolean.valueOf(other.isSetLastFileSharedTime()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLastFileSharedTime() && (lastComparison = TBaseHelper.compareTo(this.lastFileSharedTime, other.lastFileSharedTime)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetLastOrgFileSharedTime()).compareTo(Boolean.valueOf(other.isSetLastOrgFileSharedTime()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLastOrgFileSharedTime() && (lastComparison = TBaseHelper.compareTo(this.lastOrgFileSharedTime, other.lastOrgFileSharedTime)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetInBoxMessage()).compareTo(Boolean.valueOf(other.isSetInBoxMessage()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetInBoxMessage() && (lastComparison = TBaseHelper.compareTo(this.InBoxMessage, other.InBoxMessage)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetOutBoxMessage()).compareTo(Boolean.valueOf(other.isSetOutBoxMessage()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOutBoxMessage() && (lastComparison = TBaseHelper.compareTo(this.OutBoxMessage, other.OutBoxMessage)) != 0) {
            return lastComparison;
        }
        return 0;
    }

    /**
     * Returns null for ids outside 1 to 6.
     */
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * A tuple protocol gets the tuple reader and other protocols the standard reader. Neither
     * reader clears the struct first, so fields missing from the input keep their current values
     * and presence.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Must use the same scheme kind as the reader on the other end, since the standard and tuple
     * layouts are not interchangeable.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints primitives whether or not they are set, and null strings as null. first is never
     * true, so a comma precedes every field after QA; a default struct prints TMaxIds(QA:0,
     * Announcement:0, lastFileSharedTime:null, lastOrgFileSharedTime:null, InBoxMessage:0,
     * OutBoxMessage:0).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TMaxIds(");
        sb.append("QA:");
        sb.append(this.QA);
        boolean first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("Announcement:");
        sb.append(this.Announcement);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("lastFileSharedTime:");
        if (this.lastFileSharedTime == null) {
            sb.append("null");
        } else {
            sb.append(this.lastFileSharedTime);
        }
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("lastOrgFileSharedTime:");
        if (this.lastOrgFileSharedTime == null) {
            sb.append("null");
        } else {
            sb.append(this.lastOrgFileSharedTime);
        }
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("InBoxMessage:");
        sb.append(this.InBoxMessage);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("OutBoxMessage:");
        sb.append(this.OutBoxMessage);
        sb.append(")");
        return sb.toString();
    }

    /**
     * No field is required, so there is nothing to check. The standard scheme still calls this at
     * the end of a read and at the start of a write.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization hook: the object's state goes out as Thrift compact-protocol bytes. A
     * TException is wrapped in IOException because this hook may only throw IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Must use the same compact protocol as writeObject. The bit field is cleared first because
     * Java deserialization does not run this class's constructors or field initializers, and the
     * reader only sets bits for the fields it finds.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Maps each field to its wire id and wire name. The names keep the struct's mixed
     * capitalization, so findByName("Announcement") finds a constant but "announcement" returns
     * null.
     */
    public enum _Fields implements TFieldIdEnum {
        QA((short) 1, "QA"),
        ANNOUNCEMENT((short) 2, "Announcement"),
        LAST_FILE_SHARED_TIME((short) 3, "lastFileSharedTime"),
        LAST_ORG_FILE_SHARED_TIME((short) 4, "lastOrgFileSharedTime"),
        IN_BOX_MESSAGE((short) 5, "InBoxMessage"),
        OUT_BOX_MESSAGE((short) 6, "OutBoxMessage");
        
        /**
         * Built once by the static block below, after all the constants exist.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields field = (_Fields) it.next();
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for any id outside 1 to 6; findByThriftIdOrThrow turns that null into an
         * exception.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return QA;
                case 2:
                    return ANNOUNCEMENT;
                case 3:
                    return LAST_FILE_SHARED_TIME;
                case 4:
                    return LAST_ORG_FILE_SHARED_TIME;
                case 5:
                    return IN_BOX_MESSAGE;
                case 6:
                    return OUT_BOX_MESSAGE;
                default:
                    return null;
            }
        }

        /**
         * For example, id 7 throws IllegalArgumentException with the message Field 7 doesn't
         * exist!
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override
        public String getFieldName() {
            return this._fieldName;
        }
    }

    /**
     * Hands out a new standard scheme on each call; read and write ask for one on every operation.
     */
    private static class TMaxIdsStandardSchemeFactory implements SchemeFactory {
        private TMaxIdsStandardSchemeFactory() {
        }

        @Override
        public TMaxIdsStandardScheme getScheme() {
            return new TMaxIdsStandardScheme();
        }
    }

    private static class TMaxIdsStandardScheme extends StandardScheme<TMaxIds> {
        private TMaxIdsStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TMaxIds struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // The stop marker ends the struct, and validate then runs on the struct as it has
                // been filled in.
                if (schemeField.type == TType.STOP) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == TType.I32) {
                            struct.QA = iprot.readI32();
                            struct.setQAIsSet(true);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    case 2:
                        if (schemeField.type == TType.I32) {
                            struct.Announcement = iprot.readI32();
                            struct.setAnnouncementIsSet(true);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    case 3:
                        if (schemeField.type == TType.STRING) {
                            struct.lastFileSharedTime = iprot.readString();
                            // Presence of the string comes from the assignment above, since this
                            // call with true does nothing.
                            struct.setLastFileSharedTimeIsSet(true);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    case 4:
                        if (schemeField.type == TType.STRING) {
                            struct.lastOrgFileSharedTime = iprot.readString();
                            struct.setLastOrgFileSharedTimeIsSet(true);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    case 5:
                        if (schemeField.type == TType.I64) {
                            struct.InBoxMessage = iprot.readI64();
                            struct.setInBoxMessageIsSet(true);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    case 6:
                        if (schemeField.type == TType.I64) {
                            struct.OutBoxMessage = iprot.readI64();
                            struct.setOutBoxMessageIsSet(true);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                // Runs after every field, including those skipped, so the protocol is positioned
                // at the next field header.
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TMaxIds struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(TMaxIds.STRUCT_DESC);
            oprot.writeFieldBegin(TMaxIds.QA_FIELD_DESC);
            oprot.writeI32(struct.QA);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(TMaxIds.ANNOUNCEMENT_FIELD_DESC);
            oprot.writeI32(struct.Announcement);
            oprot.writeFieldEnd();
            if (struct.lastFileSharedTime != null) {
                oprot.writeFieldBegin(TMaxIds.LAST_FILE_SHARED_TIME_FIELD_DESC);
                oprot.writeString(struct.lastFileSharedTime);
                oprot.writeFieldEnd();
            }
            if (struct.lastOrgFileSharedTime != null) {
                oprot.writeFieldBegin(TMaxIds.LAST_ORG_FILE_SHARED_TIME_FIELD_DESC);
                oprot.writeString(struct.lastOrgFileSharedTime);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(TMaxIds.IN_BOX_MESSAGE_FIELD_DESC);
            oprot.writeI64(struct.InBoxMessage);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(TMaxIds.OUT_BOX_MESSAGE_FIELD_DESC);
            oprot.writeI64(struct.OutBoxMessage);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Hands out a new tuple scheme on each call, the same way the standard factory does.
     */
    private static class TMaxIdsTupleSchemeFactory implements SchemeFactory {
        private TMaxIdsTupleSchemeFactory() {
        }

        @Override
        public TMaxIdsTupleScheme getScheme() {
            return new TMaxIdsTupleScheme();
        }
    }

    /**
     * Compact layout with no per-field tags: the reader relies on the mask and the value order
     * alone, so both sides must agree on the same six fields.
     */
    private static class TMaxIdsTupleScheme extends TupleScheme<TMaxIds> {
        private TMaxIdsTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TMaxIds struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Mask bit n stands for field id n+1 and comes from isSet, so unlike the standard
            // writer an unset primitive is left out. For example, with only QA and OutBoxMessage
            // set the mask has bits 0 and 5, followed by one I32 and one I64.
            BitSet optionals = new BitSet();
            if (struct.isSetQA()) {
                optionals.set(0);
            }
            if (struct.isSetAnnouncement()) {
                optionals.set(1);
            }
            if (struct.isSetLastFileSharedTime()) {
                optionals.set(2);
            }
            if (struct.isSetLastOrgFileSharedTime()) {
                optionals.set(3);
            }
            if (struct.isSetInBoxMessage()) {
                optionals.set(4);
            }
            if (struct.isSetOutBoxMessage()) {
                optionals.set(5);
            }
            // Six is the mask width and must match readBitSet(6) in read.
            oprot.writeBitSet(optionals, 6);
            // Values follow in field-id order, and read consumes them in the same order.
            if (struct.isSetQA()) {
                oprot.writeI32(struct.QA);
            }
            if (struct.isSetAnnouncement()) {
                oprot.writeI32(struct.Announcement);
            }
            if (struct.isSetLastFileSharedTime()) {
                oprot.writeString(struct.lastFileSharedTime);
            }
            if (struct.isSetLastOrgFileSharedTime()) {
                oprot.writeString(struct.lastOrgFileSharedTime);
            }
            if (struct.isSetInBoxMessage()) {
                oprot.writeI64(struct.InBoxMessage);
            }
            if (struct.isSetOutBoxMessage()) {
                oprot.writeI64(struct.OutBoxMessage);
            }
        }

        @Override
        public void read(TProtocol prot, TMaxIds struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(6);
            if (incoming.get(0)) {
                struct.QA = iprot.readI32();
                struct.setQAIsSet(true);
            }
            if (incoming.get(1)) {
                struct.Announcement = iprot.readI32();
                struct.setAnnouncementIsSet(true);
            }
            if (incoming.get(2)) {
                struct.lastFileSharedTime = iprot.readString();
                struct.setLastFileSharedTimeIsSet(true);
            }
            if (incoming.get(3)) {
                struct.lastOrgFileSharedTime = iprot.readString();
                struct.setLastOrgFileSharedTimeIsSet(true);
            }
            if (incoming.get(4)) {
                struct.InBoxMessage = iprot.readI64();
                struct.setInBoxMessageIsSet(true);
            }
            if (incoming.get(5)) {
                struct.OutBoxMessage = iprot.readI64();
                struct.setOutBoxMessageIsSet(true);
            }
        }
    }
}
