/*
 * briretix_deps.thrift  -- a main file: `thrift --gen java` generates its types
 *
 * Types of package com.briretix.thrift.gen that TStudent.java, kept as Java
 * source, references (field types of TStudent fields 21, 26, 31, 32).
 * They live in their own file because briretix_existing.thrift must include
 * them, and briretix.thrift must include briretix_existing.thrift
 * (Thrift includes cannot be cyclic).
 *
 * No code outside TStudent.java uses any constant or field of these types, so
 * they are declared empty. Real servers send some enum values; with an empty
 * enum findByValue() returns null and TStudent drops the field.
 */
namespace java com.briretix.thrift.gen

// TStudent field 21 `myrole` (EnumMetaData TUSerRole, wire i32)
enum TUSerRole {
}

// TStudent field 26 `creditStatus` (EnumMetaData TCreditStatus, wire i32)
enum TCreditStatus {
}

// TStudent field 31 `laizi` (EnumMetaData TStudentFrom, wire i32)
enum TStudentFrom {
}

// TStudent field 32 `cur_class` (StructMetaData TClassDef; copy ctor, read,
// write, validate, compareTo used by TStudent)
struct TClassDef {
}
