/*
 * The read side of the UserInfoSurrogate message, which the message and its builder both
 * implement, in protoc's generated shape for the lite runtime.
 */
package com.dravador.local.data.store;

/**
 * Lets code read a stored user's token, ids, names, roles, home domain and nested created-at,
 * profile and tags fields from either a built UserInfoSurrogate or a builder that is still being
 * filled.
 */
public interface UserInfoSurrogateOrBuilder extends
    // @@protoc_insertion_point(interface_extends:UserInfoSurrogate)
    com.google.protobuf.MessageLiteOrBuilder {

  int getSchemaVersion();
  /**
   * Each string field comes with a Bytes getter that returns the same text as UTF-8 bytes.
   */
  String getAccessToken();
  com.google.protobuf.ByteString getAccessTokenBytes();
  String getId();
  com.google.protobuf.ByteString getIdBytes();
  String getAuthSessionId();
  com.google.protobuf.ByteString getAuthSessionIdBytes();
  String getVisitorId();
  com.google.protobuf.ByteString getVisitorIdBytes();
  String getDisplayHandle();
  com.google.protobuf.ByteString getDisplayHandleBytes();
  String getEmail();
  com.google.protobuf.ByteString getEmailBytes();
  String getFirstName();
  com.google.protobuf.ByteString getFirstNameBytes();
  String getLastName();
  com.google.protobuf.ByteString getLastNameBytes();
  String getUserName();
  com.google.protobuf.ByteString getUserNameBytes();
  String getSmallPicUrl();
  com.google.protobuf.ByteString getSmallPicUrlBytes();
  String getAbSegment();
  com.google.protobuf.ByteString getAbSegmentBytes();
  String getGender();
  com.google.protobuf.ByteString getGenderBytes();
  /**
   * For message fields, has tells whether one was set. When it was not, get returns the type's
   * default instance, so only has separates an absent value from an empty one.
   */
  boolean hasCreatedAt();
  com.google.protobuf.Timestamp getCreatedAt();
  boolean hasProfile();
  UserInfoSurrogate.UserProfileSurrogate getProfile();
  /**
   * Roles is a repeated field: getRoles(i) and getRolesBytes(i) take an index from 0 to
   * getRolesCount() minus one.
   */
  java.util.List<String> getRolesList();
  int getRolesCount();
  String getRoles(int index);
  com.google.protobuf.ByteString getRolesBytes(int index);
  String getExternalUserId();
  com.google.protobuf.ByteString getExternalUserIdBytes();
  String getHomeDomain();
  com.google.protobuf.ByteString getHomeDomainBytes();
  boolean hasTags();
  UserInfoSurrogate.TagsSurrogate getTags();
}
