package com.dravador.local.data.store;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

import java.nio.ByteBuffer;

/**
 * Protobuf type {@code UserInfoSurrogate}
 */
final public  class UserInfoSurrogate extends
    GeneratedMessageLite<
        UserInfoSurrogate, UserInfoSurrogate.Builder> implements
    // @@protoc_insertion_point(message_implements:UserInfoSurrogate)
    UserInfoSurrogateOrBuilder {
  private UserInfoSurrogate() {
    accessToken_ = "";
    id_ = "";
    authSessionId_ = "";
    visitorId_ = "";
    displayHandle_ = "";
    email_ = "";
    firstName_ = "";
    lastName_ = "";
    userName_ = "";
    smallPicUrl_ = "";
    abSegment_ = "";
    gender_ = "";
    roles_ = emptyProtobufList();
    externalUserId_ = "";
    homeDomain_ = "";
  }
  public static final int SCHEMAVERSION_FIELD_NUMBER = 1;
  private int schemaVersion_;
  /**
   * <pre>
   * The version of the schema used to serialize the data.
   * </pre>
   *
   * <code>int32 schemaVersion = 1;</code>
   * @return The schemaVersion.
   */
  @java.lang.Override
  public int getSchemaVersion() {
    return schemaVersion_;
  }
  /**
   * <pre>
   * The version of the schema used to serialize the data.
   * </pre>
   *
   * <code>int32 schemaVersion = 1;</code>
   * @param value The schemaVersion to set.
   */
  private void setSchemaVersion(int value) {
    
    schemaVersion_ = value;
  }
  /**
   * <pre>
   * The version of the schema used to serialize the data.
   * </pre>
   *
   * <code>int32 schemaVersion = 1;</code>
   */
  private void clearSchemaVersion() {

    schemaVersion_ = 0;
  }

  public static final int ACCESSTOKEN_FIELD_NUMBER = 2;
  private String accessToken_;
  /**
   * <code>string accessToken = 2;</code>
   * @return The accessToken.
   */
  @java.lang.Override
  public String getAccessToken() {
    return accessToken_;
  }
  /**
   * <code>string accessToken = 2;</code>
   * @return The bytes for accessToken.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAccessTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(accessToken_);
  }
  /**
   * <code>string accessToken = 2;</code>
   * @param value The accessToken to set.
   */
  private void setAccessToken(
      String value) {
    value.getClass();

    accessToken_ = value;
  }
  /**
   * <code>string accessToken = 2;</code>
   */
  private void clearAccessToken() {

    accessToken_ = getDefaultInstance().getAccessToken();
  }
  /**
   * <code>string accessToken = 2;</code>
   * @param value The bytes for accessToken to set.
   */
  private void setAccessTokenBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    accessToken_ = value.toStringUtf8();

  }

  public static final int ID_FIELD_NUMBER = 3;
  private String id_;
  /**
   * <code>string id = 3;</code>
   * @return The id.
   */
  @java.lang.Override
  public String getId() {
    return id_;
  }
  /**
   * <code>string id = 3;</code>
   * @return The bytes for id.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(id_);
  }
  /**
   * <code>string id = 3;</code>
   * @param value The id to set.
   */
  private void setId(
      String value) {
    value.getClass();

    id_ = value;
  }
  /**
   * <code>string id = 3;</code>
   */
  private void clearId() {

    id_ = getDefaultInstance().getId();
  }
  /**
   * <code>string id = 3;</code>
   * @param value The bytes for id to set.
   */
  private void setIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    id_ = value.toStringUtf8();

  }

  public static final int AUTHSESSIONID_FIELD_NUMBER = 4;
  private String authSessionId_;
  /**
   * <code>string authSessionId = 4;</code>
   * @return The authSessionId.
   */
  @java.lang.Override
  public String getAuthSessionId() {
    return authSessionId_;
  }
  /**
   * <code>string authSessionId = 4;</code>
   * @return The bytes for authSessionId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAuthSessionIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(authSessionId_);
  }
  /**
   * <code>string authSessionId = 4;</code>
   * @param value The authSessionId to set.
   */
  private void setAuthSessionId(
      String value) {
    value.getClass();

    authSessionId_ = value;
  }
  /**
   * <code>string authSessionId = 4;</code>
   */
  private void clearAuthSessionId() {

    authSessionId_ = getDefaultInstance().getAuthSessionId();
  }
  /**
   * <code>string authSessionId = 4;</code>
   * @param value The bytes for authSessionId to set.
   */
  private void setAuthSessionIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    authSessionId_ = value.toStringUtf8();

  }

  public static final int VISITORID_FIELD_NUMBER = 5;
  private String visitorId_;
  /**
   * <code>string visitorId = 5;</code>
   * @return The visitorId.
   */
  @java.lang.Override
  public String getVisitorId() {
    return visitorId_;
  }
  /**
   * <code>string visitorId = 5;</code>
   * @return The bytes for visitorId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getVisitorIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(visitorId_);
  }
  /**
   * <code>string visitorId = 5;</code>
   * @param value The visitorId to set.
   */
  private void setVisitorId(
      String value) {
    value.getClass();

    visitorId_ = value;
  }
  /**
   * <code>string visitorId = 5;</code>
   */
  private void clearVisitorId() {

    visitorId_ = getDefaultInstance().getVisitorId();
  }
  /**
   * <code>string visitorId = 5;</code>
   * @param value The bytes for visitorId to set.
   */
  private void setVisitorIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    visitorId_ = value.toStringUtf8();

  }

  public static final int DISPLAYHANDLE_FIELD_NUMBER = 6;
  private String displayHandle_;
  /**
   * <code>string displayHandle = 6;</code>
   * @return The displayHandle.
   */
  @java.lang.Override
  public String getDisplayHandle() {
    return displayHandle_;
  }
  /**
   * <code>string displayHandle = 6;</code>
   * @return The bytes for displayHandle.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDisplayHandleBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(displayHandle_);
  }
  /**
   * <code>string displayHandle = 6;</code>
   * @param value The displayHandle to set.
   */
  private void setDisplayHandle(
      String value) {
    value.getClass();

    displayHandle_ = value;
  }
  /**
   * <code>string displayHandle = 6;</code>
   */
  private void clearDisplayHandle() {

    displayHandle_ = getDefaultInstance().getDisplayHandle();
  }
  /**
   * <code>string displayHandle = 6;</code>
   * @param value The bytes for displayHandle to set.
   */
  private void setDisplayHandleBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    displayHandle_ = value.toStringUtf8();

  }

  public static final int EMAIL_FIELD_NUMBER = 7;
  private String email_;
  /**
   * <code>string email = 7;</code>
   * @return The email.
   */
  @java.lang.Override
  public String getEmail() {
    return email_;
  }
  /**
   * <code>string email = 7;</code>
   * @return The bytes for email.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getEmailBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(email_);
  }
  /**
   * <code>string email = 7;</code>
   * @param value The email to set.
   */
  private void setEmail(
      String value) {
    value.getClass();

    email_ = value;
  }
  /**
   * <code>string email = 7;</code>
   */
  private void clearEmail() {

    email_ = getDefaultInstance().getEmail();
  }
  /**
   * <code>string email = 7;</code>
   * @param value The bytes for email to set.
   */
  private void setEmailBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    email_ = value.toStringUtf8();

  }

  public static final int FIRSTNAME_FIELD_NUMBER = 8;
  private String firstName_;
  /**
   * <code>string firstName = 8;</code>
   * @return The firstName.
   */
  @java.lang.Override
  public String getFirstName() {
    return firstName_;
  }
  /**
   * <code>string firstName = 8;</code>
   * @return The bytes for firstName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getFirstNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(firstName_);
  }
  /**
   * <code>string firstName = 8;</code>
   * @param value The firstName to set.
   */
  private void setFirstName(
      String value) {
    value.getClass();

    firstName_ = value;
  }
  /**
   * <code>string firstName = 8;</code>
   */
  private void clearFirstName() {

    firstName_ = getDefaultInstance().getFirstName();
  }
  /**
   * <code>string firstName = 8;</code>
   * @param value The bytes for firstName to set.
   */
  private void setFirstNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    firstName_ = value.toStringUtf8();

  }

  public static final int LASTNAME_FIELD_NUMBER = 9;
  private String lastName_;
  /**
   * <code>string lastName = 9;</code>
   * @return The lastName.
   */
  @java.lang.Override
  public String getLastName() {
    return lastName_;
  }
  /**
   * <code>string lastName = 9;</code>
   * @return The bytes for lastName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getLastNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(lastName_);
  }
  /**
   * <code>string lastName = 9;</code>
   * @param value The lastName to set.
   */
  private void setLastName(
      String value) {
    value.getClass();

    lastName_ = value;
  }
  /**
   * <code>string lastName = 9;</code>
   */
  private void clearLastName() {

    lastName_ = getDefaultInstance().getLastName();
  }
  /**
   * <code>string lastName = 9;</code>
   * @param value The bytes for lastName to set.
   */
  private void setLastNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    lastName_ = value.toStringUtf8();

  }

  public static final int USERNAME_FIELD_NUMBER = 10;
  private String userName_;
  /**
   * <code>string userName = 10;</code>
   * @return The userName.
   */
  @java.lang.Override
  public String getUserName() {
    return userName_;
  }
  /**
   * <code>string userName = 10;</code>
   * @return The bytes for userName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUserNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(userName_);
  }
  /**
   * <code>string userName = 10;</code>
   * @param value The userName to set.
   */
  private void setUserName(
      String value) {
    value.getClass();

    userName_ = value;
  }
  /**
   * <code>string userName = 10;</code>
   */
  private void clearUserName() {

    userName_ = getDefaultInstance().getUserName();
  }
  /**
   * <code>string userName = 10;</code>
   * @param value The bytes for userName to set.
   */
  private void setUserNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    userName_ = value.toStringUtf8();

  }

  public static final int SMALLPICURL_FIELD_NUMBER = 11;
  private String smallPicUrl_;
  /**
   * <code>string smallPicUrl = 11;</code>
   * @return The smallPicUrl.
   */
  @java.lang.Override
  public String getSmallPicUrl() {
    return smallPicUrl_;
  }
  /**
   * <code>string smallPicUrl = 11;</code>
   * @return The bytes for smallPicUrl.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getSmallPicUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(smallPicUrl_);
  }
  /**
   * <code>string smallPicUrl = 11;</code>
   * @param value The smallPicUrl to set.
   */
  private void setSmallPicUrl(
      String value) {
    value.getClass();

    smallPicUrl_ = value;
  }
  /**
   * <code>string smallPicUrl = 11;</code>
   */
  private void clearSmallPicUrl() {

    smallPicUrl_ = getDefaultInstance().getSmallPicUrl();
  }
  /**
   * <code>string smallPicUrl = 11;</code>
   * @param value The bytes for smallPicUrl to set.
   */
  private void setSmallPicUrlBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    smallPicUrl_ = value.toStringUtf8();

  }

  public static final int ABSEGMENT_FIELD_NUMBER = 12;
  private String abSegment_;
  /**
   * <code>string abSegment = 12;</code>
   * @return The abSegment.
   */
  @java.lang.Override
  public String getAbSegment() {
    return abSegment_;
  }
  /**
   * <code>string abSegment = 12;</code>
   * @return The bytes for abSegment.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAbSegmentBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(abSegment_);
  }
  /**
   * <code>string abSegment = 12;</code>
   * @param value The abSegment to set.
   */
  private void setAbSegment(
      String value) {
    value.getClass();

    abSegment_ = value;
  }
  /**
   * <code>string abSegment = 12;</code>
   */
  private void clearAbSegment() {

    abSegment_ = getDefaultInstance().getAbSegment();
  }
  /**
   * <code>string abSegment = 12;</code>
   * @param value The bytes for abSegment to set.
   */
  private void setAbSegmentBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    abSegment_ = value.toStringUtf8();

  }

  public static final int GENDER_FIELD_NUMBER = 13;
  private String gender_;
  /**
   * <code>string gender = 13;</code>
   * @return The gender.
   */
  @java.lang.Override
  public String getGender() {
    return gender_;
  }
  /**
   * <code>string gender = 13;</code>
   * @return The bytes for gender.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getGenderBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(gender_);
  }
  /**
   * <code>string gender = 13;</code>
   * @param value The gender to set.
   */
  private void setGender(
      String value) {
    value.getClass();

    gender_ = value;
  }
  /**
   * <code>string gender = 13;</code>
   */
  private void clearGender() {

    gender_ = getDefaultInstance().getGender();
  }
  /**
   * <code>string gender = 13;</code>
   * @param value The bytes for gender to set.
   */
  private void setGenderBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    gender_ = value.toStringUtf8();

  }

  public static final int CREATEDAT_FIELD_NUMBER = 14;
  private Timestamp createdAt_;
  /**
   * <code>.google.protobuf.Timestamp createdAt = 14;</code>
   */
  @java.lang.Override
  public boolean hasCreatedAt() {
    return createdAt_ != null;
  }
  /**
   * <code>.google.protobuf.Timestamp createdAt = 14;</code>
   * @return The createdAt.
   */
  @java.lang.Override
  public Timestamp getCreatedAt() {
    return createdAt_ == null ? Timestamp.getDefaultInstance() : createdAt_;
  }
  /**
   * <code>.google.protobuf.Timestamp createdAt = 14;</code>
   */
  private void setCreatedAt(Timestamp value) {
    value.getClass();
  createdAt_ = value;
    
    }
  /**
   * <code>.google.protobuf.Timestamp createdAt = 14;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeCreatedAt(Timestamp value) {
    value.getClass();
  if (createdAt_ != null &&
        createdAt_ != Timestamp.getDefaultInstance()) {
      createdAt_ =
        Timestamp.newBuilder(createdAt_).mergeFrom(value).buildPartial();
    } else {
      createdAt_ = value;
    }
    
  }
  /**
   * <code>.google.protobuf.Timestamp createdAt = 14;</code>
   */
  private void clearCreatedAt() {  createdAt_ = null;
    
  }

  public static final int PROFILE_FIELD_NUMBER = 15;
  private UserProfileSurrogate profile_;
  /**
   * <code>.UserProfileSurrogate profile = 15;</code>
   */
  @java.lang.Override
  public boolean hasProfile() {
    return profile_ != null;
  }
  /**
   * <code>.UserProfileSurrogate profile = 15;</code>
   * @return The profile.
   */
  @java.lang.Override
  public UserProfileSurrogate getProfile() {
    return profile_ == null ? UserProfileSurrogate.getDefaultInstance() : profile_;
  }
  /**
   * <code>.UserProfileSurrogate profile = 15;</code>
   */
  private void setProfile(UserProfileSurrogate value) {
    value.getClass();
  profile_ = value;
    
    }
  /**
   * <code>.UserProfileSurrogate profile = 15;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeProfile(UserProfileSurrogate value) {
    value.getClass();
  if (profile_ != null &&
        profile_ != UserProfileSurrogate.getDefaultInstance()) {
      profile_ =
        UserProfileSurrogate.newBuilder(profile_).mergeFrom(value).buildPartial();
    } else {
      profile_ = value;
    }
    
  }
  /**
   * <code>.UserProfileSurrogate profile = 15;</code>
   */
  private void clearProfile() {  profile_ = null;
    
  }

  public static final int ROLES_FIELD_NUMBER = 16;
  private com.google.protobuf.Internal.ProtobufList<String> roles_;
  /**
   * <code>repeated string roles = 16;</code>
   * @return A list containing the roles.
   */
  @java.lang.Override
  public java.util.List<String>
      getRolesList() {
    return roles_;
  }
  /**
   * <code>repeated string roles = 16;</code>
   * @return The count of roles.
   */
  @java.lang.Override
  public int getRolesCount() {
    return roles_.size();
  }
  /**
   * <code>repeated string roles = 16;</code>
   * @param index The index of the element to return.
   * @return The roles at the given index.
   */
  @java.lang.Override
  public String getRoles(int index) {
    return roles_.get(index);
  }
  /**
   * <code>repeated string roles = 16;</code>
   * @param index The index of the value to return.
   * @return The bytes of the roles at the given index.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getRolesBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        roles_.get(index));
  }
  private void ensureRolesIsMutable() {
    com.google.protobuf.Internal.ProtobufList<String> tmp = roles_;
    if (!tmp.isModifiable()) {
      roles_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <code>repeated string roles = 16;</code>
   * @param index The index to set the value at.
   * @param value The roles to set.
   */
  private void setRoles(
      int index, String value) {
    value.getClass();
  ensureRolesIsMutable();
    roles_.set(index, value);
  }
  /**
   * <code>repeated string roles = 16;</code>
   * @param value The roles to add.
   */
  private void addRoles(
      String value) {
    value.getClass();
  ensureRolesIsMutable();
    roles_.add(value);
  }
  /**
   * <code>repeated string roles = 16;</code>
   * @param values The roles to add.
   */
  private void addAllRoles(
      Iterable<String> values) {
    ensureRolesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, roles_);
  }
  /**
   * <code>repeated string roles = 16;</code>
   */
  private void clearRoles() {
    roles_ = emptyProtobufList();
  }
  /**
   * <code>repeated string roles = 16;</code>
   * @param value The bytes of the roles to add.
   */
  private void addRolesBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    ensureRolesIsMutable();
    roles_.add(value.toStringUtf8());
  }

  public static final int EXTERNALUSERID_FIELD_NUMBER = 17;
  private String externalUserId_;
  /**
   * <code>string externalUserId = 17;</code>
   * @return The externalUserId.
   */
  @java.lang.Override
  public String getExternalUserId() {
    return externalUserId_;
  }
  /**
   * <code>string externalUserId = 17;</code>
   * @return The bytes for externalUserId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getExternalUserIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(externalUserId_);
  }
  /**
   * <code>string externalUserId = 17;</code>
   * @param value The externalUserId to set.
   */
  private void setExternalUserId(
      String value) {
    value.getClass();

    externalUserId_ = value;
  }
  /**
   * <code>string externalUserId = 17;</code>
   */
  private void clearExternalUserId() {

    externalUserId_ = getDefaultInstance().getExternalUserId();
  }
  /**
   * <code>string externalUserId = 17;</code>
   * @param value The bytes for externalUserId to set.
   */
  private void setExternalUserIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    externalUserId_ = value.toStringUtf8();

  }

  public static final int HOMEDOMAIN_FIELD_NUMBER = 18;
  private String homeDomain_;
  /**
   * <code>string homeDomain = 18;</code>
   * @return The homeDomain.
   */
  @java.lang.Override
  public String getHomeDomain() {
    return homeDomain_;
  }
  /**
   * <code>string homeDomain = 18;</code>
   * @return The bytes for homeDomain.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getHomeDomainBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(homeDomain_);
  }
  /**
   * <code>string homeDomain = 18;</code>
   * @param value The homeDomain to set.
   */
  private void setHomeDomain(
      String value) {
    value.getClass();

    homeDomain_ = value;
  }
  /**
   * <code>string homeDomain = 18;</code>
   */
  private void clearHomeDomain() {

    homeDomain_ = getDefaultInstance().getHomeDomain();
  }
  /**
   * <code>string homeDomain = 18;</code>
   * @param value The bytes for homeDomain to set.
   */
  private void setHomeDomainBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    homeDomain_ = value.toStringUtf8();

  }

  public static final int TAGS_FIELD_NUMBER = 19;
  private TagsSurrogate tags_;
  /**
   * <code>.TagsSurrogate tags = 19;</code>
   */
  @java.lang.Override
  public boolean hasTags() {
    return tags_ != null;
  }
  /**
   * <code>.TagsSurrogate tags = 19;</code>
   * @return The tags.
   */
  @java.lang.Override
  public TagsSurrogate getTags() {
    return tags_ == null ? TagsSurrogate.getDefaultInstance() : tags_;
  }
  /**
   * <code>.TagsSurrogate tags = 19;</code>
   */
  private void setTags(TagsSurrogate value) {
    value.getClass();
  tags_ = value;
    
    }
  /**
   * <code>.TagsSurrogate tags = 19;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeTags(TagsSurrogate value) {
    value.getClass();
  if (tags_ != null &&
        tags_ != TagsSurrogate.getDefaultInstance()) {
      tags_ =
        TagsSurrogate.newBuilder(tags_).mergeFrom(value).buildPartial();
    } else {
      tags_ = value;
    }
    
  }
  /**
   * <code>.TagsSurrogate tags = 19;</code>
   */
  private void clearTags() {  tags_ = null;
    
  }

  public static UserInfoSurrogate parseFrom(
      ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UserInfoSurrogate parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserInfoSurrogate parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UserInfoSurrogate parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserInfoSurrogate parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UserInfoSurrogate parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserInfoSurrogate parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UserInfoSurrogate parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserInfoSurrogate parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UserInfoSurrogate parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserInfoSurrogate parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UserInfoSurrogate parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(UserInfoSurrogate prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code UserInfoSurrogate}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        UserInfoSurrogate, Builder> implements
      // @@protoc_insertion_point(builder_implements:UserInfoSurrogate)
      UserInfoSurrogateOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The version of the schema used to serialize the data.
     * </pre>
     *
     * <code>int32 schemaVersion = 1;</code>
     * @return The schemaVersion.
     */
    @java.lang.Override
    public int getSchemaVersion() {
      return instance.getSchemaVersion();
    }
    /**
     * <pre>
     * The version of the schema used to serialize the data.
     * </pre>
     *
     * <code>int32 schemaVersion = 1;</code>
     * @param value The schemaVersion to set.
     * @return This builder for chaining.
     */
    public Builder setSchemaVersion(int value) {
      copyOnWrite();
      instance.setSchemaVersion(value);
      return this;
    }
    /**
     * <pre>
     * The version of the schema used to serialize the data.
     * </pre>
     *
     * <code>int32 schemaVersion = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearSchemaVersion() {
      copyOnWrite();
      instance.clearSchemaVersion();
      return this;
    }

    /**
     * <code>string accessToken = 2;</code>
     * @return The accessToken.
     */
    @java.lang.Override
    public String getAccessToken() {
      return instance.getAccessToken();
    }
    /**
     * <code>string accessToken = 2;</code>
     * @return The bytes for accessToken.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAccessTokenBytes() {
      return instance.getAccessTokenBytes();
    }
    /**
     * <code>string accessToken = 2;</code>
     * @param value The accessToken to set.
     * @return This builder for chaining.
     */
    public Builder setAccessToken(
        String value) {
      copyOnWrite();
      instance.setAccessToken(value);
      return this;
    }
    /**
     * <code>string accessToken = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearAccessToken() {
      copyOnWrite();
      instance.clearAccessToken();
      return this;
    }
    /**
     * <code>string accessToken = 2;</code>
     * @param value The bytes for accessToken to set.
     * @return This builder for chaining.
     */
    public Builder setAccessTokenBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAccessTokenBytes(value);
      return this;
    }

    /**
     * <code>string id = 3;</code>
     * @return The id.
     */
    @java.lang.Override
    public String getId() {
      return instance.getId();
    }
    /**
     * <code>string id = 3;</code>
     * @return The bytes for id.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return instance.getIdBytes();
    }
    /**
     * <code>string id = 3;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(
        String value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <code>string id = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }
    /**
     * <code>string id = 3;</code>
     * @param value The bytes for id to set.
     * @return This builder for chaining.
     */
    public Builder setIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setIdBytes(value);
      return this;
    }

    /**
     * <code>string authSessionId = 4;</code>
     * @return The authSessionId.
     */
    @java.lang.Override
    public String getAuthSessionId() {
      return instance.getAuthSessionId();
    }
    /**
     * <code>string authSessionId = 4;</code>
     * @return The bytes for authSessionId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAuthSessionIdBytes() {
      return instance.getAuthSessionIdBytes();
    }
    /**
     * <code>string authSessionId = 4;</code>
     * @param value The authSessionId to set.
     * @return This builder for chaining.
     */
    public Builder setAuthSessionId(
        String value) {
      copyOnWrite();
      instance.setAuthSessionId(value);
      return this;
    }
    /**
     * <code>string authSessionId = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearAuthSessionId() {
      copyOnWrite();
      instance.clearAuthSessionId();
      return this;
    }
    /**
     * <code>string authSessionId = 4;</code>
     * @param value The bytes for authSessionId to set.
     * @return This builder for chaining.
     */
    public Builder setAuthSessionIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAuthSessionIdBytes(value);
      return this;
    }

    /**
     * <code>string visitorId = 5;</code>
     * @return The visitorId.
     */
    @java.lang.Override
    public String getVisitorId() {
      return instance.getVisitorId();
    }
    /**
     * <code>string visitorId = 5;</code>
     * @return The bytes for visitorId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getVisitorIdBytes() {
      return instance.getVisitorIdBytes();
    }
    /**
     * <code>string visitorId = 5;</code>
     * @param value The visitorId to set.
     * @return This builder for chaining.
     */
    public Builder setVisitorId(
        String value) {
      copyOnWrite();
      instance.setVisitorId(value);
      return this;
    }
    /**
     * <code>string visitorId = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearVisitorId() {
      copyOnWrite();
      instance.clearVisitorId();
      return this;
    }
    /**
     * <code>string visitorId = 5;</code>
     * @param value The bytes for visitorId to set.
     * @return This builder for chaining.
     */
    public Builder setVisitorIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setVisitorIdBytes(value);
      return this;
    }

    /**
     * <code>string displayHandle = 6;</code>
     * @return The displayHandle.
     */
    @java.lang.Override
    public String getDisplayHandle() {
      return instance.getDisplayHandle();
    }
    /**
     * <code>string displayHandle = 6;</code>
     * @return The bytes for displayHandle.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDisplayHandleBytes() {
      return instance.getDisplayHandleBytes();
    }
    /**
     * <code>string displayHandle = 6;</code>
     * @param value The displayHandle to set.
     * @return This builder for chaining.
     */
    public Builder setDisplayHandle(
        String value) {
      copyOnWrite();
      instance.setDisplayHandle(value);
      return this;
    }
    /**
     * <code>string displayHandle = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearDisplayHandle() {
      copyOnWrite();
      instance.clearDisplayHandle();
      return this;
    }
    /**
     * <code>string displayHandle = 6;</code>
     * @param value The bytes for displayHandle to set.
     * @return This builder for chaining.
     */
    public Builder setDisplayHandleBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDisplayHandleBytes(value);
      return this;
    }

    /**
     * <code>string email = 7;</code>
     * @return The email.
     */
    @java.lang.Override
    public String getEmail() {
      return instance.getEmail();
    }
    /**
     * <code>string email = 7;</code>
     * @return The bytes for email.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getEmailBytes() {
      return instance.getEmailBytes();
    }
    /**
     * <code>string email = 7;</code>
     * @param value The email to set.
     * @return This builder for chaining.
     */
    public Builder setEmail(
        String value) {
      copyOnWrite();
      instance.setEmail(value);
      return this;
    }
    /**
     * <code>string email = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearEmail() {
      copyOnWrite();
      instance.clearEmail();
      return this;
    }
    /**
     * <code>string email = 7;</code>
     * @param value The bytes for email to set.
     * @return This builder for chaining.
     */
    public Builder setEmailBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setEmailBytes(value);
      return this;
    }

    /**
     * <code>string firstName = 8;</code>
     * @return The firstName.
     */
    @java.lang.Override
    public String getFirstName() {
      return instance.getFirstName();
    }
    /**
     * <code>string firstName = 8;</code>
     * @return The bytes for firstName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFirstNameBytes() {
      return instance.getFirstNameBytes();
    }
    /**
     * <code>string firstName = 8;</code>
     * @param value The firstName to set.
     * @return This builder for chaining.
     */
    public Builder setFirstName(
        String value) {
      copyOnWrite();
      instance.setFirstName(value);
      return this;
    }
    /**
     * <code>string firstName = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearFirstName() {
      copyOnWrite();
      instance.clearFirstName();
      return this;
    }
    /**
     * <code>string firstName = 8;</code>
     * @param value The bytes for firstName to set.
     * @return This builder for chaining.
     */
    public Builder setFirstNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setFirstNameBytes(value);
      return this;
    }

    /**
     * <code>string lastName = 9;</code>
     * @return The lastName.
     */
    @java.lang.Override
    public String getLastName() {
      return instance.getLastName();
    }
    /**
     * <code>string lastName = 9;</code>
     * @return The bytes for lastName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLastNameBytes() {
      return instance.getLastNameBytes();
    }
    /**
     * <code>string lastName = 9;</code>
     * @param value The lastName to set.
     * @return This builder for chaining.
     */
    public Builder setLastName(
        String value) {
      copyOnWrite();
      instance.setLastName(value);
      return this;
    }
    /**
     * <code>string lastName = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearLastName() {
      copyOnWrite();
      instance.clearLastName();
      return this;
    }
    /**
     * <code>string lastName = 9;</code>
     * @param value The bytes for lastName to set.
     * @return This builder for chaining.
     */
    public Builder setLastNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLastNameBytes(value);
      return this;
    }

    /**
     * <code>string userName = 10;</code>
     * @return The userName.
     */
    @java.lang.Override
    public String getUserName() {
      return instance.getUserName();
    }
    /**
     * <code>string userName = 10;</code>
     * @return The bytes for userName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserNameBytes() {
      return instance.getUserNameBytes();
    }
    /**
     * <code>string userName = 10;</code>
     * @param value The userName to set.
     * @return This builder for chaining.
     */
    public Builder setUserName(
        String value) {
      copyOnWrite();
      instance.setUserName(value);
      return this;
    }
    /**
     * <code>string userName = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearUserName() {
      copyOnWrite();
      instance.clearUserName();
      return this;
    }
    /**
     * <code>string userName = 10;</code>
     * @param value The bytes for userName to set.
     * @return This builder for chaining.
     */
    public Builder setUserNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUserNameBytes(value);
      return this;
    }

    /**
     * <code>string smallPicUrl = 11;</code>
     * @return The smallPicUrl.
     */
    @java.lang.Override
    public String getSmallPicUrl() {
      return instance.getSmallPicUrl();
    }
    /**
     * <code>string smallPicUrl = 11;</code>
     * @return The bytes for smallPicUrl.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSmallPicUrlBytes() {
      return instance.getSmallPicUrlBytes();
    }
    /**
     * <code>string smallPicUrl = 11;</code>
     * @param value The smallPicUrl to set.
     * @return This builder for chaining.
     */
    public Builder setSmallPicUrl(
        String value) {
      copyOnWrite();
      instance.setSmallPicUrl(value);
      return this;
    }
    /**
     * <code>string smallPicUrl = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearSmallPicUrl() {
      copyOnWrite();
      instance.clearSmallPicUrl();
      return this;
    }
    /**
     * <code>string smallPicUrl = 11;</code>
     * @param value The bytes for smallPicUrl to set.
     * @return This builder for chaining.
     */
    public Builder setSmallPicUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSmallPicUrlBytes(value);
      return this;
    }

    /**
     * <code>string abSegment = 12;</code>
     * @return The abSegment.
     */
    @java.lang.Override
    public String getAbSegment() {
      return instance.getAbSegment();
    }
    /**
     * <code>string abSegment = 12;</code>
     * @return The bytes for abSegment.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAbSegmentBytes() {
      return instance.getAbSegmentBytes();
    }
    /**
     * <code>string abSegment = 12;</code>
     * @param value The abSegment to set.
     * @return This builder for chaining.
     */
    public Builder setAbSegment(
        String value) {
      copyOnWrite();
      instance.setAbSegment(value);
      return this;
    }
    /**
     * <code>string abSegment = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearAbSegment() {
      copyOnWrite();
      instance.clearAbSegment();
      return this;
    }
    /**
     * <code>string abSegment = 12;</code>
     * @param value The bytes for abSegment to set.
     * @return This builder for chaining.
     */
    public Builder setAbSegmentBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAbSegmentBytes(value);
      return this;
    }

    /**
     * <code>string gender = 13;</code>
     * @return The gender.
     */
    @java.lang.Override
    public String getGender() {
      return instance.getGender();
    }
    /**
     * <code>string gender = 13;</code>
     * @return The bytes for gender.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getGenderBytes() {
      return instance.getGenderBytes();
    }
    /**
     * <code>string gender = 13;</code>
     * @param value The gender to set.
     * @return This builder for chaining.
     */
    public Builder setGender(
        String value) {
      copyOnWrite();
      instance.setGender(value);
      return this;
    }
    /**
     * <code>string gender = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearGender() {
      copyOnWrite();
      instance.clearGender();
      return this;
    }
    /**
     * <code>string gender = 13;</code>
     * @param value The bytes for gender to set.
     * @return This builder for chaining.
     */
    public Builder setGenderBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setGenderBytes(value);
      return this;
    }

    /**
     * <code>.google.protobuf.Timestamp createdAt = 14;</code>
     */
    @java.lang.Override
    public boolean hasCreatedAt() {
      return instance.hasCreatedAt();
    }
    /**
     * <code>.google.protobuf.Timestamp createdAt = 14;</code>
     * @return The createdAt.
     */
    @java.lang.Override
    public Timestamp getCreatedAt() {
      return instance.getCreatedAt();
    }
    /**
     * <code>.google.protobuf.Timestamp createdAt = 14;</code>
     */
    public Builder setCreatedAt(Timestamp value) {
      copyOnWrite();
      instance.setCreatedAt(value);
      return this;
      }
    /**
     * <code>.google.protobuf.Timestamp createdAt = 14;</code>
     */
    public Builder setCreatedAt(
        Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setCreatedAt(builderForValue.build());
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp createdAt = 14;</code>
     */
    public Builder mergeCreatedAt(Timestamp value) {
      copyOnWrite();
      instance.mergeCreatedAt(value);
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp createdAt = 14;</code>
     */
    public Builder clearCreatedAt() {  copyOnWrite();
      instance.clearCreatedAt();
      return this;
    }

    /**
     * <code>.UserProfileSurrogate profile = 15;</code>
     */
    @java.lang.Override
    public boolean hasProfile() {
      return instance.hasProfile();
    }
    /**
     * <code>.UserProfileSurrogate profile = 15;</code>
     * @return The profile.
     */
    @java.lang.Override
    public UserProfileSurrogate getProfile() {
      return instance.getProfile();
    }
    /**
     * <code>.UserProfileSurrogate profile = 15;</code>
     */
    public Builder setProfile(UserProfileSurrogate value) {
      copyOnWrite();
      instance.setProfile(value);
      return this;
      }
    /**
     * <code>.UserProfileSurrogate profile = 15;</code>
     */
    public Builder setProfile(
        UserProfileSurrogate.Builder builderForValue) {
      copyOnWrite();
      instance.setProfile(builderForValue.build());
      return this;
    }
    /**
     * <code>.UserProfileSurrogate profile = 15;</code>
     */
    public Builder mergeProfile(UserProfileSurrogate value) {
      copyOnWrite();
      instance.mergeProfile(value);
      return this;
    }
    /**
     * <code>.UserProfileSurrogate profile = 15;</code>
     */
    public Builder clearProfile() {  copyOnWrite();
      instance.clearProfile();
      return this;
    }

    /**
     * <code>repeated string roles = 16;</code>
     * @return A list containing the roles.
     */
    @java.lang.Override
    public java.util.List<String>
        getRolesList() {
      return java.util.Collections.unmodifiableList(
          instance.getRolesList());
    }
    /**
     * <code>repeated string roles = 16;</code>
     * @return The count of roles.
     */
    @java.lang.Override
    public int getRolesCount() {
      return instance.getRolesCount();
    }
    /**
     * <code>repeated string roles = 16;</code>
     * @param index The index of the element to return.
     * @return The roles at the given index.
     */
    @java.lang.Override
    public String getRoles(int index) {
      return instance.getRoles(index);
    }
    /**
     * <code>repeated string roles = 16;</code>
     * @param index The index of the value to return.
     * @return The bytes of the roles at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRolesBytes(int index) {
      return instance.getRolesBytes(index);
    }
    /**
     * <code>repeated string roles = 16;</code>
     * @param index The index to set the value at.
     * @param value The roles to set.
     * @return This builder for chaining.
     */
    public Builder setRoles(
        int index, String value) {
      copyOnWrite();
      instance.setRoles(index, value);
      return this;
    }
    /**
     * <code>repeated string roles = 16;</code>
     * @param value The roles to add.
     * @return This builder for chaining.
     */
    public Builder addRoles(
        String value) {
      copyOnWrite();
      instance.addRoles(value);
      return this;
    }
    /**
     * <code>repeated string roles = 16;</code>
     * @param values The roles to add.
     * @return This builder for chaining.
     */
    public Builder addAllRoles(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllRoles(values);
      return this;
    }
    /**
     * <code>repeated string roles = 16;</code>
     * @return This builder for chaining.
     */
    public Builder clearRoles() {
      copyOnWrite();
      instance.clearRoles();
      return this;
    }
    /**
     * <code>repeated string roles = 16;</code>
     * @param value The bytes of the roles to add.
     * @return This builder for chaining.
     */
    public Builder addRolesBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addRolesBytes(value);
      return this;
    }

    /**
     * <code>string externalUserId = 17;</code>
     * @return The externalUserId.
     */
    @java.lang.Override
    public String getExternalUserId() {
      return instance.getExternalUserId();
    }
    /**
     * <code>string externalUserId = 17;</code>
     * @return The bytes for externalUserId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getExternalUserIdBytes() {
      return instance.getExternalUserIdBytes();
    }
    /**
     * <code>string externalUserId = 17;</code>
     * @param value The externalUserId to set.
     * @return This builder for chaining.
     */
    public Builder setExternalUserId(
        String value) {
      copyOnWrite();
      instance.setExternalUserId(value);
      return this;
    }
    /**
     * <code>string externalUserId = 17;</code>
     * @return This builder for chaining.
     */
    public Builder clearExternalUserId() {
      copyOnWrite();
      instance.clearExternalUserId();
      return this;
    }
    /**
     * <code>string externalUserId = 17;</code>
     * @param value The bytes for externalUserId to set.
     * @return This builder for chaining.
     */
    public Builder setExternalUserIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setExternalUserIdBytes(value);
      return this;
    }

    /**
     * <code>string homeDomain = 18;</code>
     * @return The homeDomain.
     */
    @java.lang.Override
    public String getHomeDomain() {
      return instance.getHomeDomain();
    }
    /**
     * <code>string homeDomain = 18;</code>
     * @return The bytes for homeDomain.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getHomeDomainBytes() {
      return instance.getHomeDomainBytes();
    }
    /**
     * <code>string homeDomain = 18;</code>
     * @param value The homeDomain to set.
     * @return This builder for chaining.
     */
    public Builder setHomeDomain(
        String value) {
      copyOnWrite();
      instance.setHomeDomain(value);
      return this;
    }
    /**
     * <code>string homeDomain = 18;</code>
     * @return This builder for chaining.
     */
    public Builder clearHomeDomain() {
      copyOnWrite();
      instance.clearHomeDomain();
      return this;
    }
    /**
     * <code>string homeDomain = 18;</code>
     * @param value The bytes for homeDomain to set.
     * @return This builder for chaining.
     */
    public Builder setHomeDomainBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setHomeDomainBytes(value);
      return this;
    }

    /**
     * <code>.TagsSurrogate tags = 19;</code>
     */
    @java.lang.Override
    public boolean hasTags() {
      return instance.hasTags();
    }
    /**
     * <code>.TagsSurrogate tags = 19;</code>
     * @return The tags.
     */
    @java.lang.Override
    public TagsSurrogate getTags() {
      return instance.getTags();
    }
    /**
     * <code>.TagsSurrogate tags = 19;</code>
     */
    public Builder setTags(TagsSurrogate value) {
      copyOnWrite();
      instance.setTags(value);
      return this;
      }
    /**
     * <code>.TagsSurrogate tags = 19;</code>
     */
    public Builder setTags(
        TagsSurrogate.Builder builderForValue) {
      copyOnWrite();
      instance.setTags(builderForValue.build());
      return this;
    }
    /**
     * <code>.TagsSurrogate tags = 19;</code>
     */
    public Builder mergeTags(TagsSurrogate value) {
      copyOnWrite();
      instance.mergeTags(value);
      return this;
    }
    /**
     * <code>.TagsSurrogate tags = 19;</code>
     */
    public Builder clearTags() {  copyOnWrite();
      instance.clearTags();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:UserInfoSurrogate)
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UserInfoSurrogate();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "schemaVersion_",
            "accessToken_",
            "id_",
            "authSessionId_",
            "visitorId_",
            "displayHandle_",
            "email_",
            "firstName_",
            "lastName_",
            "userName_",
            "smallPicUrl_",
            "abSegment_",
            "gender_",
            "createdAt_",
            "profile_",
            "roles_",
            "externalUserId_",
            "homeDomain_",
            "tags_",
          };
          String info =
              "\u0000\u0013\u0000\u0000\u0001\u0013\u0013\u0000\u0001\u0000\u0001\u0004\u0002\u0208" +
              "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208" +
              "\n\u0208\u000b\u0208\f\u0208\r\u0208\u000e\t\u000f\t\u0010\u021A\u0011\u0208\u0012" +
              "\u0208\u0013\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<UserInfoSurrogate> parser = PARSER;
        if (parser == null) {
          synchronized (UserInfoSurrogate.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<UserInfoSurrogate>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:UserInfoSurrogate)
  private static final UserInfoSurrogate DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    UserInfoSurrogate defaultInstance = new UserInfoSurrogate();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      UserInfoSurrogate.class, defaultInstance);
  }

  public static UserInfoSurrogate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<UserInfoSurrogate> PARSER;

  public static com.google.protobuf.Parser<UserInfoSurrogate> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public interface UserProfileSurrogateOrBuilder extends
      // @@protoc_insertion_point(interface_extends:UserProfileSurrogate)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string website = 1;</code>
     * @return The website.
     */
    String getWebsite();
    /**
     * <code>string website = 1;</code>
     * @return The bytes for website.
     */
    com.google.protobuf.ByteString
        getWebsiteBytes();

    /**
     * <code>.UserLocationSurrogate location = 2;</code>
     */
    boolean hasLocation();
    /**
     * <code>.UserLocationSurrogate location = 2;</code>
     * @return The location.
     */
    UserLocationSurrogate getLocation();

    /**
     * <code>.UserCollegeSurrogate college = 3;</code>
     */
    boolean hasCollege();
    /**
     * <code>.UserCollegeSurrogate college = 3;</code>
     * @return The college.
     */
    UserCollegeSurrogate getCollege();
  }
  /**
   * Protobuf type {@code UserProfileSurrogate}
   */
  public static final class UserProfileSurrogate extends
      GeneratedMessageLite<
          UserProfileSurrogate, UserProfileSurrogate.Builder> implements
      // @@protoc_insertion_point(message_implements:UserProfileSurrogate)
      UserProfileSurrogateOrBuilder {
    private UserProfileSurrogate() {
      website_ = "";
    }
    public static final int WEBSITE_FIELD_NUMBER = 1;
    private String website_;
    /**
     * <code>string website = 1;</code>
     * @return The website.
     */
    @java.lang.Override
    public String getWebsite() {
      return website_;
    }
    /**
     * <code>string website = 1;</code>
     * @return The bytes for website.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWebsiteBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(website_);
    }
    /**
     * <code>string website = 1;</code>
     * @param value The website to set.
     */
    private void setWebsite(
        String value) {
      value.getClass();

      website_ = value;
    }
    /**
     * <code>string website = 1;</code>
     */
    private void clearWebsite() {

      website_ = getDefaultInstance().getWebsite();
    }
    /**
     * <code>string website = 1;</code>
     * @param value The bytes for website to set.
     */
    private void setWebsiteBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      website_ = value.toStringUtf8();

    }

    public static final int LOCATION_FIELD_NUMBER = 2;
    private UserLocationSurrogate location_;
    /**
     * <code>.UserLocationSurrogate location = 2;</code>
     */
    @java.lang.Override
    public boolean hasLocation() {
      return location_ != null;
    }
    /**
     * <code>.UserLocationSurrogate location = 2;</code>
     * @return The location.
     */
    @java.lang.Override
    public UserLocationSurrogate getLocation() {
      return location_ == null ? UserLocationSurrogate.getDefaultInstance() : location_;
    }
    /**
     * <code>.UserLocationSurrogate location = 2;</code>
     */
    private void setLocation(UserLocationSurrogate value) {
      value.getClass();
    location_ = value;
      
      }
    /**
     * <code>.UserLocationSurrogate location = 2;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeLocation(UserLocationSurrogate value) {
      value.getClass();
    if (location_ != null &&
          location_ != UserLocationSurrogate.getDefaultInstance()) {
        location_ =
          UserLocationSurrogate.newBuilder(location_).mergeFrom(value).buildPartial();
      } else {
        location_ = value;
      }
      
    }
    /**
     * <code>.UserLocationSurrogate location = 2;</code>
     */
    private void clearLocation() {  location_ = null;
      
    }

    public static final int COLLEGE_FIELD_NUMBER = 3;
    private UserCollegeSurrogate college_;
    /**
     * <code>.UserCollegeSurrogate college = 3;</code>
     */
    @java.lang.Override
    public boolean hasCollege() {
      return college_ != null;
    }
    /**
     * <code>.UserCollegeSurrogate college = 3;</code>
     * @return The college.
     */
    @java.lang.Override
    public UserCollegeSurrogate getCollege() {
      return college_ == null ? UserCollegeSurrogate.getDefaultInstance() : college_;
    }
    /**
     * <code>.UserCollegeSurrogate college = 3;</code>
     */
    private void setCollege(UserCollegeSurrogate value) {
      value.getClass();
    college_ = value;
      
      }
    /**
     * <code>.UserCollegeSurrogate college = 3;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeCollege(UserCollegeSurrogate value) {
      value.getClass();
    if (college_ != null &&
          college_ != UserCollegeSurrogate.getDefaultInstance()) {
        college_ =
          UserCollegeSurrogate.newBuilder(college_).mergeFrom(value).buildPartial();
      } else {
        college_ = value;
      }
      
    }
    /**
     * <code>.UserCollegeSurrogate college = 3;</code>
     */
    private void clearCollege() {  college_ = null;
      
    }

    public static UserProfileSurrogate parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserProfileSurrogate parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserProfileSurrogate parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserProfileSurrogate parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserProfileSurrogate parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserProfileSurrogate parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserProfileSurrogate parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserProfileSurrogate parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserProfileSurrogate parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UserProfileSurrogate parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserProfileSurrogate parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserProfileSurrogate parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UserProfileSurrogate prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code UserProfileSurrogate}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          UserProfileSurrogate, Builder> implements
        // @@protoc_insertion_point(builder_implements:UserProfileSurrogate)
        UserProfileSurrogateOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string website = 1;</code>
       * @return The website.
       */
      @java.lang.Override
      public String getWebsite() {
        return instance.getWebsite();
      }
      /**
       * <code>string website = 1;</code>
       * @return The bytes for website.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWebsiteBytes() {
        return instance.getWebsiteBytes();
      }
      /**
       * <code>string website = 1;</code>
       * @param value The website to set.
       * @return This builder for chaining.
       */
      public Builder setWebsite(
          String value) {
        copyOnWrite();
        instance.setWebsite(value);
        return this;
      }
      /**
       * <code>string website = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearWebsite() {
        copyOnWrite();
        instance.clearWebsite();
        return this;
      }
      /**
       * <code>string website = 1;</code>
       * @param value The bytes for website to set.
       * @return This builder for chaining.
       */
      public Builder setWebsiteBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWebsiteBytes(value);
        return this;
      }

      /**
       * <code>.UserLocationSurrogate location = 2;</code>
       */
      @java.lang.Override
      public boolean hasLocation() {
        return instance.hasLocation();
      }
      /**
       * <code>.UserLocationSurrogate location = 2;</code>
       * @return The location.
       */
      @java.lang.Override
      public UserLocationSurrogate getLocation() {
        return instance.getLocation();
      }
      /**
       * <code>.UserLocationSurrogate location = 2;</code>
       */
      public Builder setLocation(UserLocationSurrogate value) {
        copyOnWrite();
        instance.setLocation(value);
        return this;
        }
      /**
       * <code>.UserLocationSurrogate location = 2;</code>
       */
      public Builder setLocation(
          UserLocationSurrogate.Builder builderForValue) {
        copyOnWrite();
        instance.setLocation(builderForValue.build());
        return this;
      }
      /**
       * <code>.UserLocationSurrogate location = 2;</code>
       */
      public Builder mergeLocation(UserLocationSurrogate value) {
        copyOnWrite();
        instance.mergeLocation(value);
        return this;
      }
      /**
       * <code>.UserLocationSurrogate location = 2;</code>
       */
      public Builder clearLocation() {  copyOnWrite();
        instance.clearLocation();
        return this;
      }

      /**
       * <code>.UserCollegeSurrogate college = 3;</code>
       */
      @java.lang.Override
      public boolean hasCollege() {
        return instance.hasCollege();
      }
      /**
       * <code>.UserCollegeSurrogate college = 3;</code>
       * @return The college.
       */
      @java.lang.Override
      public UserCollegeSurrogate getCollege() {
        return instance.getCollege();
      }
      /**
       * <code>.UserCollegeSurrogate college = 3;</code>
       */
      public Builder setCollege(UserCollegeSurrogate value) {
        copyOnWrite();
        instance.setCollege(value);
        return this;
        }
      /**
       * <code>.UserCollegeSurrogate college = 3;</code>
       */
      public Builder setCollege(
          UserCollegeSurrogate.Builder builderForValue) {
        copyOnWrite();
        instance.setCollege(builderForValue.build());
        return this;
      }
      /**
       * <code>.UserCollegeSurrogate college = 3;</code>
       */
      public Builder mergeCollege(UserCollegeSurrogate value) {
        copyOnWrite();
        instance.mergeCollege(value);
        return this;
      }
      /**
       * <code>.UserCollegeSurrogate college = 3;</code>
       */
      public Builder clearCollege() {  copyOnWrite();
        instance.clearCollege();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:UserProfileSurrogate)
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new UserProfileSurrogate();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "website_",
              "location_",
              "college_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\t" +
                "\u0003\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<UserProfileSurrogate> parser = PARSER;
          if (parser == null) {
            synchronized (UserProfileSurrogate.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<UserProfileSurrogate>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:UserProfileSurrogate)
    private static final UserProfileSurrogate DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      UserProfileSurrogate defaultInstance = new UserProfileSurrogate();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        UserProfileSurrogate.class, defaultInstance);
    }

    public static UserProfileSurrogate getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UserProfileSurrogate> PARSER;

    public static com.google.protobuf.Parser<UserProfileSurrogate> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface UserLocationSurrogateOrBuilder extends
      // @@protoc_insertion_point(interface_extends:UserLocationSurrogate)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string city = 1;</code>
     * @return The city.
     */
    String getCity();
    /**
     * <code>string city = 1;</code>
     * @return The bytes for city.
     */
    com.google.protobuf.ByteString
        getCityBytes();

    /**
     * <code>string state = 2;</code>
     * @return The state.
     */
    String getState();
    /**
     * <code>string state = 2;</code>
     * @return The bytes for state.
     */
    com.google.protobuf.ByteString
        getStateBytes();

    /**
     * <code>string cityStateId = 3;</code>
     * @return The cityStateId.
     */
    String getCityStateId();
    /**
     * <code>string cityStateId = 3;</code>
     * @return The bytes for cityStateId.
     */
    com.google.protobuf.ByteString
        getCityStateIdBytes();

    /**
     * <code>string zip = 4;</code>
     * @return The zip.
     */
    String getZip();
    /**
     * <code>string zip = 4;</code>
     * @return The bytes for zip.
     */
    com.google.protobuf.ByteString
        getZipBytes();
  }
  /**
   * Protobuf type {@code UserLocationSurrogate}
   */
  public static final class UserLocationSurrogate extends
      GeneratedMessageLite<
          UserLocationSurrogate, UserLocationSurrogate.Builder> implements
      // @@protoc_insertion_point(message_implements:UserLocationSurrogate)
      UserLocationSurrogateOrBuilder {
    private UserLocationSurrogate() {
      city_ = "";
      state_ = "";
      cityStateId_ = "";
      zip_ = "";
    }
    public static final int CITY_FIELD_NUMBER = 1;
    private String city_;
    /**
     * <code>string city = 1;</code>
     * @return The city.
     */
    @java.lang.Override
    public String getCity() {
      return city_;
    }
    /**
     * <code>string city = 1;</code>
     * @return The bytes for city.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCityBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(city_);
    }
    /**
     * <code>string city = 1;</code>
     * @param value The city to set.
     */
    private void setCity(
        String value) {
      value.getClass();

      city_ = value;
    }
    /**
     * <code>string city = 1;</code>
     */
    private void clearCity() {

      city_ = getDefaultInstance().getCity();
    }
    /**
     * <code>string city = 1;</code>
     * @param value The bytes for city to set.
     */
    private void setCityBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      city_ = value.toStringUtf8();

    }

    public static final int STATE_FIELD_NUMBER = 2;
    private String state_;
    /**
     * <code>string state = 2;</code>
     * @return The state.
     */
    @java.lang.Override
    public String getState() {
      return state_;
    }
    /**
     * <code>string state = 2;</code>
     * @return The bytes for state.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getStateBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(state_);
    }
    /**
     * <code>string state = 2;</code>
     * @param value The state to set.
     */
    private void setState(
        String value) {
      value.getClass();

      state_ = value;
    }
    /**
     * <code>string state = 2;</code>
     */
    private void clearState() {

      state_ = getDefaultInstance().getState();
    }
    /**
     * <code>string state = 2;</code>
     * @param value The bytes for state to set.
     */
    private void setStateBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      state_ = value.toStringUtf8();

    }

    public static final int CITYSTATEID_FIELD_NUMBER = 3;
    private String cityStateId_;
    /**
     * <code>string cityStateId = 3;</code>
     * @return The cityStateId.
     */
    @java.lang.Override
    public String getCityStateId() {
      return cityStateId_;
    }
    /**
     * <code>string cityStateId = 3;</code>
     * @return The bytes for cityStateId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCityStateIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(cityStateId_);
    }
    /**
     * <code>string cityStateId = 3;</code>
     * @param value The cityStateId to set.
     */
    private void setCityStateId(
        String value) {
      value.getClass();

      cityStateId_ = value;
    }
    /**
     * <code>string cityStateId = 3;</code>
     */
    private void clearCityStateId() {

      cityStateId_ = getDefaultInstance().getCityStateId();
    }
    /**
     * <code>string cityStateId = 3;</code>
     * @param value The bytes for cityStateId to set.
     */
    private void setCityStateIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      cityStateId_ = value.toStringUtf8();

    }

    public static final int ZIP_FIELD_NUMBER = 4;
    private String zip_;
    /**
     * <code>string zip = 4;</code>
     * @return The zip.
     */
    @java.lang.Override
    public String getZip() {
      return zip_;
    }
    /**
     * <code>string zip = 4;</code>
     * @return The bytes for zip.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getZipBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(zip_);
    }
    /**
     * <code>string zip = 4;</code>
     * @param value The zip to set.
     */
    private void setZip(
        String value) {
      value.getClass();

      zip_ = value;
    }
    /**
     * <code>string zip = 4;</code>
     */
    private void clearZip() {

      zip_ = getDefaultInstance().getZip();
    }
    /**
     * <code>string zip = 4;</code>
     * @param value The bytes for zip to set.
     */
    private void setZipBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      zip_ = value.toStringUtf8();

    }

    public static UserLocationSurrogate parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserLocationSurrogate parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserLocationSurrogate parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserLocationSurrogate parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserLocationSurrogate parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserLocationSurrogate parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserLocationSurrogate parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserLocationSurrogate parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserLocationSurrogate parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UserLocationSurrogate parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserLocationSurrogate parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserLocationSurrogate parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UserLocationSurrogate prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code UserLocationSurrogate}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          UserLocationSurrogate, Builder> implements
        // @@protoc_insertion_point(builder_implements:UserLocationSurrogate)
        UserLocationSurrogateOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string city = 1;</code>
       * @return The city.
       */
      @java.lang.Override
      public String getCity() {
        return instance.getCity();
      }
      /**
       * <code>string city = 1;</code>
       * @return The bytes for city.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCityBytes() {
        return instance.getCityBytes();
      }
      /**
       * <code>string city = 1;</code>
       * @param value The city to set.
       * @return This builder for chaining.
       */
      public Builder setCity(
          String value) {
        copyOnWrite();
        instance.setCity(value);
        return this;
      }
      /**
       * <code>string city = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCity() {
        copyOnWrite();
        instance.clearCity();
        return this;
      }
      /**
       * <code>string city = 1;</code>
       * @param value The bytes for city to set.
       * @return This builder for chaining.
       */
      public Builder setCityBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCityBytes(value);
        return this;
      }

      /**
       * <code>string state = 2;</code>
       * @return The state.
       */
      @java.lang.Override
      public String getState() {
        return instance.getState();
      }
      /**
       * <code>string state = 2;</code>
       * @return The bytes for state.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getStateBytes() {
        return instance.getStateBytes();
      }
      /**
       * <code>string state = 2;</code>
       * @param value The state to set.
       * @return This builder for chaining.
       */
      public Builder setState(
          String value) {
        copyOnWrite();
        instance.setState(value);
        return this;
      }
      /**
       * <code>string state = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearState() {
        copyOnWrite();
        instance.clearState();
        return this;
      }
      /**
       * <code>string state = 2;</code>
       * @param value The bytes for state to set.
       * @return This builder for chaining.
       */
      public Builder setStateBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setStateBytes(value);
        return this;
      }

      /**
       * <code>string cityStateId = 3;</code>
       * @return The cityStateId.
       */
      @java.lang.Override
      public String getCityStateId() {
        return instance.getCityStateId();
      }
      /**
       * <code>string cityStateId = 3;</code>
       * @return The bytes for cityStateId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCityStateIdBytes() {
        return instance.getCityStateIdBytes();
      }
      /**
       * <code>string cityStateId = 3;</code>
       * @param value The cityStateId to set.
       * @return This builder for chaining.
       */
      public Builder setCityStateId(
          String value) {
        copyOnWrite();
        instance.setCityStateId(value);
        return this;
      }
      /**
       * <code>string cityStateId = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearCityStateId() {
        copyOnWrite();
        instance.clearCityStateId();
        return this;
      }
      /**
       * <code>string cityStateId = 3;</code>
       * @param value The bytes for cityStateId to set.
       * @return This builder for chaining.
       */
      public Builder setCityStateIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCityStateIdBytes(value);
        return this;
      }

      /**
       * <code>string zip = 4;</code>
       * @return The zip.
       */
      @java.lang.Override
      public String getZip() {
        return instance.getZip();
      }
      /**
       * <code>string zip = 4;</code>
       * @return The bytes for zip.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getZipBytes() {
        return instance.getZipBytes();
      }
      /**
       * <code>string zip = 4;</code>
       * @param value The zip to set.
       * @return This builder for chaining.
       */
      public Builder setZip(
          String value) {
        copyOnWrite();
        instance.setZip(value);
        return this;
      }
      /**
       * <code>string zip = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearZip() {
        copyOnWrite();
        instance.clearZip();
        return this;
      }
      /**
       * <code>string zip = 4;</code>
       * @param value The bytes for zip to set.
       * @return This builder for chaining.
       */
      public Builder setZipBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setZipBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:UserLocationSurrogate)
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new UserLocationSurrogate();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "city_",
              "state_",
              "cityStateId_",
              "zip_",
            };
            String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                "\u0003\u0208\u0004\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<UserLocationSurrogate> parser = PARSER;
          if (parser == null) {
            synchronized (UserLocationSurrogate.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<UserLocationSurrogate>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:UserLocationSurrogate)
    private static final UserLocationSurrogate DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      UserLocationSurrogate defaultInstance = new UserLocationSurrogate();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        UserLocationSurrogate.class, defaultInstance);
    }

    public static UserLocationSurrogate getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UserLocationSurrogate> PARSER;

    public static com.google.protobuf.Parser<UserLocationSurrogate> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface UserCollegeSurrogateOrBuilder extends
      // @@protoc_insertion_point(interface_extends:UserCollegeSurrogate)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    String getId();
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    com.google.protobuf.ByteString
        getIdBytes();

    /**
     * <code>string name = 2;</code>
     * @return The name.
     */
    String getName();
    /**
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    com.google.protobuf.ByteString
        getNameBytes();

    /**
     * <code>string year = 3;</code>
     * @return The year.
     */
    String getYear();
    /**
     * <code>string year = 3;</code>
     * @return The bytes for year.
     */
    com.google.protobuf.ByteString
        getYearBytes();
  }
  /**
   * Protobuf type {@code UserCollegeSurrogate}
   */
  public static final class UserCollegeSurrogate extends
      GeneratedMessageLite<
          UserCollegeSurrogate, UserCollegeSurrogate.Builder> implements
      // @@protoc_insertion_point(message_implements:UserCollegeSurrogate)
      UserCollegeSurrogateOrBuilder {
    private UserCollegeSurrogate() {
      id_ = "";
      name_ = "";
      year_ = "";
    }
    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    @java.lang.Override
    public String getId() {
      return id_;
    }
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setId(
        String value) {
      value.getClass();

      id_ = value;
    }
    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {

      id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 1;</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();

    }

    public static final int NAME_FIELD_NUMBER = 2;
    private String name_;
    /**
     * <code>string name = 2;</code>
     * @return The name.
     */
    @java.lang.Override
    public String getName() {
      return name_;
    }
    /**
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>string name = 2;</code>
     * @param value The name to set.
     */
    private void setName(
        String value) {
      value.getClass();

      name_ = value;
    }
    /**
     * <code>string name = 2;</code>
     */
    private void clearName() {

      name_ = getDefaultInstance().getName();
    }
    /**
     * <code>string name = 2;</code>
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();

    }

    public static final int YEAR_FIELD_NUMBER = 3;
    private String year_;
    /**
     * <code>string year = 3;</code>
     * @return The year.
     */
    @java.lang.Override
    public String getYear() {
      return year_;
    }
    /**
     * <code>string year = 3;</code>
     * @return The bytes for year.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getYearBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(year_);
    }
    /**
     * <code>string year = 3;</code>
     * @param value The year to set.
     */
    private void setYear(
        String value) {
      value.getClass();

      year_ = value;
    }
    /**
     * <code>string year = 3;</code>
     */
    private void clearYear() {

      year_ = getDefaultInstance().getYear();
    }
    /**
     * <code>string year = 3;</code>
     * @param value The bytes for year to set.
     */
    private void setYearBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      year_ = value.toStringUtf8();

    }

    public static UserCollegeSurrogate parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserCollegeSurrogate parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserCollegeSurrogate parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserCollegeSurrogate parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserCollegeSurrogate parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserCollegeSurrogate parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserCollegeSurrogate parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserCollegeSurrogate parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserCollegeSurrogate parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UserCollegeSurrogate parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserCollegeSurrogate parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserCollegeSurrogate parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UserCollegeSurrogate prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code UserCollegeSurrogate}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          UserCollegeSurrogate, Builder> implements
        // @@protoc_insertion_point(builder_implements:UserCollegeSurrogate)
        UserCollegeSurrogateOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string id = 1;</code>
       * @return The id.
       */
      @java.lang.Override
      public String getId() {
        return instance.getId();
      }
      /**
       * <code>string id = 1;</code>
       * @return The bytes for id.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      /**
       * <code>string id = 1;</code>
       * @param value The id to set.
       * @return This builder for chaining.
       */
      public Builder setId(
          String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      /**
       * <code>string id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      /**
       * <code>string id = 1;</code>
       * @param value The bytes for id to set.
       * @return This builder for chaining.
       */
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      /**
       * <code>string name = 2;</code>
       * @return The name.
       */
      @java.lang.Override
      public String getName() {
        return instance.getName();
      }
      /**
       * <code>string name = 2;</code>
       * @return The bytes for name.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <code>string name = 2;</code>
       * @param value The name to set.
       * @return This builder for chaining.
       */
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <code>string name = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <code>string name = 2;</code>
       * @param value The bytes for name to set.
       * @return This builder for chaining.
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <code>string year = 3;</code>
       * @return The year.
       */
      @java.lang.Override
      public String getYear() {
        return instance.getYear();
      }
      /**
       * <code>string year = 3;</code>
       * @return The bytes for year.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getYearBytes() {
        return instance.getYearBytes();
      }
      /**
       * <code>string year = 3;</code>
       * @param value The year to set.
       * @return This builder for chaining.
       */
      public Builder setYear(
          String value) {
        copyOnWrite();
        instance.setYear(value);
        return this;
      }
      /**
       * <code>string year = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearYear() {
        copyOnWrite();
        instance.clearYear();
        return this;
      }
      /**
       * <code>string year = 3;</code>
       * @param value The bytes for year to set.
       * @return This builder for chaining.
       */
      public Builder setYearBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setYearBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:UserCollegeSurrogate)
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new UserCollegeSurrogate();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "id_",
              "name_",
              "year_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                "\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<UserCollegeSurrogate> parser = PARSER;
          if (parser == null) {
            synchronized (UserCollegeSurrogate.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<UserCollegeSurrogate>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:UserCollegeSurrogate)
    private static final UserCollegeSurrogate DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      UserCollegeSurrogate defaultInstance = new UserCollegeSurrogate();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        UserCollegeSurrogate.class, defaultInstance);
    }

    public static UserCollegeSurrogate getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UserCollegeSurrogate> PARSER;

    public static com.google.protobuf.Parser<UserCollegeSurrogate> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TagsSurrogateOrBuilder extends
      // @@protoc_insertion_point(interface_extends:TagsSurrogate)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bool isWholesaleBuyerAuthorized = 1;</code>
     * @return The isWholesaleBuyerAuthorized.
     */
    boolean getIsWholesaleBuyerAuthorized();

    /**
     * <code>bool isBuyer = 2;</code>
     * @return The isBuyer.
     */
    boolean getIsBuyer();
  }
  /**
   * Protobuf type {@code TagsSurrogate}
   */
  public static final class TagsSurrogate extends
      GeneratedMessageLite<
          TagsSurrogate, TagsSurrogate.Builder> implements
      // @@protoc_insertion_point(message_implements:TagsSurrogate)
      TagsSurrogateOrBuilder {
    private TagsSurrogate() {
    }
    public static final int ISWHOLESALEBUYERAUTHORIZED_FIELD_NUMBER = 1;
    private boolean isWholesaleBuyerAuthorized_;
    /**
     * <code>bool isWholesaleBuyerAuthorized = 1;</code>
     * @return The isWholesaleBuyerAuthorized.
     */
    @java.lang.Override
    public boolean getIsWholesaleBuyerAuthorized() {
      return isWholesaleBuyerAuthorized_;
    }
    /**
     * <code>bool isWholesaleBuyerAuthorized = 1;</code>
     * @param value The isWholesaleBuyerAuthorized to set.
     */
    private void setIsWholesaleBuyerAuthorized(boolean value) {
      
      isWholesaleBuyerAuthorized_ = value;
    }
    /**
     * <code>bool isWholesaleBuyerAuthorized = 1;</code>
     */
    private void clearIsWholesaleBuyerAuthorized() {

      isWholesaleBuyerAuthorized_ = false;
    }

    public static final int ISBUYER_FIELD_NUMBER = 2;
    private boolean isBuyer_;
    /**
     * <code>bool isBuyer = 2;</code>
     * @return The isBuyer.
     */
    @java.lang.Override
    public boolean getIsBuyer() {
      return isBuyer_;
    }
    /**
     * <code>bool isBuyer = 2;</code>
     * @param value The isBuyer to set.
     */
    private void setIsBuyer(boolean value) {
      
      isBuyer_ = value;
    }
    /**
     * <code>bool isBuyer = 2;</code>
     */
    private void clearIsBuyer() {

      isBuyer_ = false;
    }

    public static TagsSurrogate parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TagsSurrogate parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TagsSurrogate parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TagsSurrogate parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TagsSurrogate parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TagsSurrogate parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TagsSurrogate parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TagsSurrogate parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TagsSurrogate parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TagsSurrogate parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TagsSurrogate parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TagsSurrogate parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(TagsSurrogate prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code TagsSurrogate}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TagsSurrogate, Builder> implements
        // @@protoc_insertion_point(builder_implements:TagsSurrogate)
        TagsSurrogateOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bool isWholesaleBuyerAuthorized = 1;</code>
       * @return The isWholesaleBuyerAuthorized.
       */
      @java.lang.Override
      public boolean getIsWholesaleBuyerAuthorized() {
        return instance.getIsWholesaleBuyerAuthorized();
      }
      /**
       * <code>bool isWholesaleBuyerAuthorized = 1;</code>
       * @param value The isWholesaleBuyerAuthorized to set.
       * @return This builder for chaining.
       */
      public Builder setIsWholesaleBuyerAuthorized(boolean value) {
        copyOnWrite();
        instance.setIsWholesaleBuyerAuthorized(value);
        return this;
      }
      /**
       * <code>bool isWholesaleBuyerAuthorized = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsWholesaleBuyerAuthorized() {
        copyOnWrite();
        instance.clearIsWholesaleBuyerAuthorized();
        return this;
      }

      /**
       * <code>bool isBuyer = 2;</code>
       * @return The isBuyer.
       */
      @java.lang.Override
      public boolean getIsBuyer() {
        return instance.getIsBuyer();
      }
      /**
       * <code>bool isBuyer = 2;</code>
       * @param value The isBuyer to set.
       * @return This builder for chaining.
       */
      public Builder setIsBuyer(boolean value) {
        copyOnWrite();
        instance.setIsBuyer(value);
        return this;
      }
      /**
       * <code>bool isBuyer = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsBuyer() {
        copyOnWrite();
        instance.clearIsBuyer();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:TagsSurrogate)
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TagsSurrogate();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "isWholesaleBuyerAuthorized_",
              "isBuyer_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<TagsSurrogate> parser = PARSER;
          if (parser == null) {
            synchronized (TagsSurrogate.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<TagsSurrogate>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:TagsSurrogate)
    private static final TagsSurrogate DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      TagsSurrogate defaultInstance = new TagsSurrogate();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        TagsSurrogate.class, defaultInstance);
    }

    public static TagsSurrogate getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TagsSurrogate> PARSER;

    public static com.google.protobuf.Parser<TagsSurrogate> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
