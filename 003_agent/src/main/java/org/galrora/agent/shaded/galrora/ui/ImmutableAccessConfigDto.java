/*
 * Holds an immutable snapshot of the access settings the UI layer exchanges as JSON: port, two
 * password-enabled flags, the anonymous access mode, three password strings, a session timeout and
 * a version string. Instances come from the Builder, which uses a bitmask to track which of the
 * six required attributes were set and refuses to build until all of them are. The three password
 * attributes are optional; when left unset they are taken from the base class's own accessors
 * during construction. Jackson fills the Json holder, and fromJson copies its non-null values into
 * a Builder. The with* methods return this for an unchanged value and otherwise a new instance,
 * and equals, hashCode and toString cover all nine attributes.
 */
package org.galrora.agent.shaded.galrora.ui;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.galrora.agent.shaded.fasterxml.jackson.annotation.JsonCreator;
import org.galrora.agent.shaded.fasterxml.jackson.annotation.JsonProperty;
import org.galrora.agent.shaded.galrora.storage.config.AccessConfig;
import org.galrora.agent.shaded.google.common.base.MoreObjects;
import org.galrora.agent.shaded.google.common.base.Preconditions;
import org.galrora.agent.shaded.google.common.collect.Lists;
import org.galrora.agent.shaded.google.common.primitives.Booleans;

/**
 * Final subclass of ConfigJsonService.AccessConfigDto whose nine attribute fields are fixed at
 * construction; the only other instance field is initShim, which is live only while a constructor
 * runs and is set to null before the constructor returns.
 */
@ParametersAreNonnullByDefault
@Immutable
final class ImmutableAccessConfigDto extends ConfigJsonService.AccessConfigDto {
  /**
   * Primitive attributes are copied straight from the builder or from another instance and need no
   * null handling.
   */
  private final int port;
  private final boolean adminPasswordEnabled;
  private final boolean readOnlyPasswordEnabled;
  private final AccessConfig.AnonymousAccess anonymousAccess;
  /**
   * These three are never null once construction finishes, because the builder setters reject null
   * and any default from the base class passes through checkNotNull in InitShim.
   */
  private final String currentAdminPassword;
  private final String newAdminPassword;
  private final String newReadOnlyPassword;
  private final int sessionTimeoutMinutes;
  private final String version;

  /**
   * Copies the six required values directly, then routes the three optional passwords through
   * initShim. A value the builder holds is stored as already initialized, while an unset one is
   * computed from the base-class default when it is first read. Reading all three back before the
   * shim is cleared forces every default to be computed now, so later reads never consult the base
   * class.
   */
  private ImmutableAccessConfigDto(Builder builder) {
    this.port = builder.port;
    this.adminPasswordEnabled = builder.adminPasswordEnabled;
    this.readOnlyPasswordEnabled = builder.readOnlyPasswordEnabled;
    this.anonymousAccess = builder.anonymousAccess;
    this.sessionTimeoutMinutes = builder.sessionTimeoutMinutes;
    this.version = builder.version;
    // A null here can only mean the caller never set this password, since the builder setter
    // rejects null; the shim then supplies the default.
    if (builder.currentAdminPassword != null) {
      initShim.currentAdminPassword(builder.currentAdminPassword);
    }
    if (builder.newAdminPassword != null) {
      initShim.newAdminPassword(builder.newAdminPassword);
    }
    if (builder.newReadOnlyPassword != null) {
      initShim.newReadOnlyPassword(builder.newReadOnlyPassword);
    }
    // Order matters: a base-class default may call another accessor on this object, which still
    // sees the live shim and so gets either the builder value or a lazily computed default.
    this.currentAdminPassword = initShim.currentAdminPassword();
    this.newAdminPassword = initShim.newAdminPassword();
    this.newReadOnlyPassword = initShim.newReadOnlyPassword();
    // Once this is null, every password accessor returns its final field directly.
    this.initShim = null;
  }

  /**
   * Called only by the with* methods, whose arguments come from an existing instance or have
   * already passed checkNotNull.
   */
  private ImmutableAccessConfigDto(
      int port,
      boolean adminPasswordEnabled,
      boolean readOnlyPasswordEnabled,
      AccessConfig.AnonymousAccess anonymousAccess,
      String currentAdminPassword,
      String newAdminPassword,
      String newReadOnlyPassword,
      int sessionTimeoutMinutes,
      String version) {
    this.port = port;
    this.adminPasswordEnabled = adminPasswordEnabled;
    this.readOnlyPasswordEnabled = readOnlyPasswordEnabled;
    this.anonymousAccess = anonymousAccess;
    this.currentAdminPassword = currentAdminPassword;
    this.newAdminPassword = newAdminPassword;
    this.newReadOnlyPassword = newReadOnlyPassword;
    this.sessionTimeoutMinutes = sessionTimeoutMinutes;
    this.version = version;
    // Marks each password stage as initialized before the shim is dropped, so no base-class
    // default is ever computed for a copy.
    this.initShim.currentAdminPassword(currentAdminPassword);
    this.initShim.newAdminPassword(newAdminPassword);
    this.initShim.newReadOnlyPassword(newReadOnlyPassword);
    this.initShim = null;
  }

  /**
   * Stages InitShim keeps for each password: -1 while its default is being computed, 0 before any
   * value exists, 1 once a value is stored; all three fit the byte stage fields.
   */
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZED = 1;
  /**
   * Non-null only during construction; volatile so that the null written at the end of a
   * constructor is visible to other threads calling the accessors.
   */
  @SuppressWarnings("Immutable")
  private volatile InitShim initShim = new InitShim();

  /**
   * Resolves each optional password during construction and detects a default that, directly or
   * through other accessors, asks for itself. Each attribute has a stage field and a value field;
   * the no-argument method reads or computes the value, and the one-argument method stores a given
   * value.
   */
  private final class InitShim {
    private byte currentAdminPasswordStage = STAGE_UNINITIALIZED;
    private String currentAdminPassword;

    /**
     * Stage INITIALIZING on entry means this call was reached from inside this attribute's own
     * default computation, so it throws instead of recursing without end. For example, if the
     * base-class currentAdminPassword() called newAdminPassword() and that called
     * currentAdminPassword() again, the second entry would find -1 and the message would list both
     * attributes.
     */
    String currentAdminPassword() {
      if (currentAdminPasswordStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (currentAdminPasswordStage == STAGE_UNINITIALIZED) {
        currentAdminPasswordStage = STAGE_INITIALIZING;
        // A null default is rejected with a NullPointerException naming the attribute, and
        // construction fails with the stage still at INITIALIZING.
        this.currentAdminPassword = Preconditions.checkNotNull(ImmutableAccessConfigDto.super.currentAdminPassword(), "currentAdminPassword");
        currentAdminPasswordStage = STAGE_INITIALIZED;
      }
      return this.currentAdminPassword;
    }

    /**
     * Stores a value from the builder or from the all-arguments constructor and marks it
     * initialized, so the getter returns it without calling the base class.
     */
    String currentAdminPassword(String currentAdminPassword) {
      this.currentAdminPassword = currentAdminPassword;
      currentAdminPasswordStage = STAGE_INITIALIZED;
      return currentAdminPassword;
    }

    private byte newAdminPasswordStage = STAGE_UNINITIALIZED;
    private String newAdminPassword;

    /**
     * Same staging and cycle check as currentAdminPassword(), applied to newAdminPassword.
     */
    String newAdminPassword() {
      if (newAdminPasswordStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (newAdminPasswordStage == STAGE_UNINITIALIZED) {
        newAdminPasswordStage = STAGE_INITIALIZING;
        this.newAdminPassword = Preconditions.checkNotNull(ImmutableAccessConfigDto.super.newAdminPassword(), "newAdminPassword");
        newAdminPasswordStage = STAGE_INITIALIZED;
      }
      return this.newAdminPassword;
    }

    String newAdminPassword(String newAdminPassword) {
      this.newAdminPassword = newAdminPassword;
      newAdminPasswordStage = STAGE_INITIALIZED;
      return newAdminPassword;
    }

    private byte newReadOnlyPasswordStage = STAGE_UNINITIALIZED;
    private String newReadOnlyPassword;

    /**
     * Same staging and cycle check as currentAdminPassword(), applied to newReadOnlyPassword.
     */
    String newReadOnlyPassword() {
      if (newReadOnlyPasswordStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (newReadOnlyPasswordStage == STAGE_UNINITIALIZED) {
        newReadOnlyPasswordStage = STAGE_INITIALIZING;
        this.newReadOnlyPassword = Preconditions.checkNotNull(ImmutableAccessConfigDto.super.newReadOnlyPassword(), "newReadOnlyPassword");
        newReadOnlyPasswordStage = STAGE_INITIALIZED;
      }
      return this.newReadOnlyPassword;
    }

    String newReadOnlyPassword(String newReadOnlyPassword) {
      this.newReadOnlyPassword = newReadOnlyPassword;
      newReadOnlyPasswordStage = STAGE_INITIALIZED;
      return newReadOnlyPassword;
    }

    /**
     * Names every attribute whose stage is INITIALIZING when the cycle is found, in declaration
     * order, appended in list form such as "[currentAdminPassword, newAdminPassword]".
     */
    private String formatInitCycleMessage() {
      ArrayList<String> attributes = Lists.newArrayList();
      if (currentAdminPasswordStage == STAGE_INITIALIZING) attributes.add("currentAdminPassword");
      if (newAdminPasswordStage == STAGE_INITIALIZING) attributes.add("newAdminPassword");
      if (newReadOnlyPasswordStage == STAGE_INITIALIZING) attributes.add("newReadOnlyPassword");
      return "Cannot build AccessConfigDto, attribute initializers form cycle" + attributes;
    }
  }

  @JsonProperty
  @Override
  int port() {
    return port;
  }

  @JsonProperty
  @Override
  boolean adminPasswordEnabled() {
    return adminPasswordEnabled;
  }

  @JsonProperty
  @Override
  boolean readOnlyPasswordEnabled() {
    return readOnlyPasswordEnabled;
  }

  @JsonProperty
  @Override
  AccessConfig.AnonymousAccess anonymousAccess() {
    return anonymousAccess;
  }

  @JsonProperty
  @Override
  String currentAdminPassword() {
    // A base-class default may call this accessor during construction, so it must go through the
    // shim then. The volatile field is read once into a local so that the null test and the use
    // see the same reference.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.currentAdminPassword()
        : this.currentAdminPassword;
  }

  @JsonProperty
  @Override
  String newAdminPassword() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.newAdminPassword()
        : this.newAdminPassword;
  }

  @JsonProperty
  @Override
  String newReadOnlyPassword() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.newReadOnlyPassword()
        : this.newReadOnlyPassword;
  }

  @JsonProperty
  @Override
  int sessionTimeoutMinutes() {
    return sessionTimeoutMinutes;
  }

  @JsonProperty
  @Override
  String version() {
    return version;
  }

  /**
   * Returns this when the port is unchanged, otherwise a copy that differs only in port; the other
   * with* methods follow the same pattern.
   */
  public final ImmutableAccessConfigDto withPort(int value) {
    if (this.port == value) return this;
    return new ImmutableAccessConfigDto(
        value,
        this.adminPasswordEnabled,
        this.readOnlyPasswordEnabled,
        this.anonymousAccess,
        this.currentAdminPassword,
        this.newAdminPassword,
        this.newReadOnlyPassword,
        this.sessionTimeoutMinutes,
        this.version);
  }

  public final ImmutableAccessConfigDto withAdminPasswordEnabled(boolean value) {
    if (this.adminPasswordEnabled == value) return this;
    return new ImmutableAccessConfigDto(
        this.port,
        value,
        this.readOnlyPasswordEnabled,
        this.anonymousAccess,
        this.currentAdminPassword,
        this.newAdminPassword,
        this.newReadOnlyPassword,
        this.sessionTimeoutMinutes,
        this.version);
  }

  public final ImmutableAccessConfigDto withReadOnlyPasswordEnabled(boolean value) {
    if (this.readOnlyPasswordEnabled == value) return this;
    return new ImmutableAccessConfigDto(
        this.port,
        this.adminPasswordEnabled,
        value,
        this.anonymousAccess,
        this.currentAdminPassword,
        this.newAdminPassword,
        this.newReadOnlyPassword,
        this.sessionTimeoutMinutes,
        this.version);
  }

  public final ImmutableAccessConfigDto withAnonymousAccess(AccessConfig.AnonymousAccess value) {
    // The comparison is by reference, so an equal but distinct value still produces a new
    // instance. A null argument differs from the non-null field and then fails checkNotNull.
    if (this.anonymousAccess == value) return this;
    AccessConfig.AnonymousAccess newValue = Preconditions.checkNotNull(value, "anonymousAccess");
    return new ImmutableAccessConfigDto(
        this.port,
        this.adminPasswordEnabled,
        this.readOnlyPasswordEnabled,
        newValue,
        this.currentAdminPassword,
        this.newAdminPassword,
        this.newReadOnlyPassword,
        this.sessionTimeoutMinutes,
        this.version);
  }

  public final ImmutableAccessConfigDto withCurrentAdminPassword(String value) {
    // equals on the non-null current value is false for null, so a null argument falls through to
    // checkNotNull and throws a NullPointerException instead of returning this.
    if (this.currentAdminPassword.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "currentAdminPassword");
    return new ImmutableAccessConfigDto(
        this.port,
        this.adminPasswordEnabled,
        this.readOnlyPasswordEnabled,
        this.anonymousAccess,
        newValue,
        this.newAdminPassword,
        this.newReadOnlyPassword,
        this.sessionTimeoutMinutes,
        this.version);
  }

  public final ImmutableAccessConfigDto withNewAdminPassword(String value) {
    if (this.newAdminPassword.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "newAdminPassword");
    return new ImmutableAccessConfigDto(
        this.port,
        this.adminPasswordEnabled,
        this.readOnlyPasswordEnabled,
        this.anonymousAccess,
        this.currentAdminPassword,
        newValue,
        this.newReadOnlyPassword,
        this.sessionTimeoutMinutes,
        this.version);
  }

  public final ImmutableAccessConfigDto withNewReadOnlyPassword(String value) {
    if (this.newReadOnlyPassword.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "newReadOnlyPassword");
    return new ImmutableAccessConfigDto(
        this.port,
        this.adminPasswordEnabled,
        this.readOnlyPasswordEnabled,
        this.anonymousAccess,
        this.currentAdminPassword,
        this.newAdminPassword,
        newValue,
        this.sessionTimeoutMinutes,
        this.version);
  }

  public final ImmutableAccessConfigDto withSessionTimeoutMinutes(int value) {
    if (this.sessionTimeoutMinutes == value) return this;
    return new ImmutableAccessConfigDto(
        this.port,
        this.adminPasswordEnabled,
        this.readOnlyPasswordEnabled,
        this.anonymousAccess,
        this.currentAdminPassword,
        this.newAdminPassword,
        this.newReadOnlyPassword,
        value,
        this.version);
  }

  public final ImmutableAccessConfigDto withVersion(String value) {
    // version is required and never null here, so equals on it cannot throw; a null argument fails
    // at checkNotNull.
    if (this.version.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "version");
    return new ImmutableAccessConfigDto(
        this.port,
        this.adminPasswordEnabled,
        this.readOnlyPasswordEnabled,
        this.anonymousAccess,
        this.currentAdminPassword,
        this.newAdminPassword,
        this.newReadOnlyPassword,
        this.sessionTimeoutMinutes,
        newValue);
  }

  /**
   * Only another ImmutableAccessConfigDto can be equal; a Json holder or any other subclass of the
   * base type is never equal, even with the same values.
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAccessConfigDto
        && equalTo((ImmutableAccessConfigDto) another);
  }

  /**
   * Compares all nine attributes; the reference attributes are dereferenced without null checks
   * because construction guarantees they are non-null.
   */
  private boolean equalTo(ImmutableAccessConfigDto another) {
    return port == another.port
        && adminPasswordEnabled == another.adminPasswordEnabled
        && readOnlyPasswordEnabled == another.readOnlyPasswordEnabled
        && anonymousAccess.equals(another.anonymousAccess)
        && currentAdminPassword.equals(another.currentAdminPassword)
        && newAdminPassword.equals(another.newAdminPassword)
        && newReadOnlyPassword.equals(another.newReadOnlyPassword)
        && sessionTimeoutMinutes == another.sessionTimeoutMinutes
        && version.equals(another.version);
  }

  @Override
  public int hashCode() {
    // Starting at 31, a port of 8080 gives 31*17 + 8080 = 8607, and each later attribute
    // multiplies the running value by 17 and adds its own hash. int overflow wraps without error,
    // which does not harm hashing.
    int h = 31;
    h = h * 17 + port;
    // Booleans.hashCode gives 1231 for true and 1237 for false, matching Boolean.hashCode.
    h = h * 17 + Booleans.hashCode(adminPasswordEnabled);
    h = h * 17 + Booleans.hashCode(readOnlyPasswordEnabled);
    h = h * 17 + anonymousAccess.hashCode();
    h = h * 17 + currentAdminPassword.hashCode();
    h = h * 17 + newAdminPassword.hashCode();
    h = h * 17 + newReadOnlyPassword.hashCode();
    h = h * 17 + sessionTimeoutMinutes;
    h = h * 17 + version.hashCode();
    return h;
  }

  /**
   * Prints under the label AccessConfigDto with all nine attributes in declaration order, in the
   * form AccessConfigDto{port=8080, adminPasswordEnabled=true, ...}.
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AccessConfigDto")
        .add("port", port)
        .add("adminPasswordEnabled", adminPasswordEnabled)
        .add("readOnlyPasswordEnabled", readOnlyPasswordEnabled)
        .add("anonymousAccess", anonymousAccess)
        .add("currentAdminPassword", currentAdminPassword)
        .add("newAdminPassword", newAdminPassword)
        .add("newReadOnlyPassword", newReadOnlyPassword)
        .add("sessionTimeoutMinutes", sessionTimeoutMinutes)
        .add("version", version)
        .toString();
  }

  /**
   * Mutable holder that Jackson fills through the setters before fromJson turns it into an
   * immutable instance. Every field stays null until its property is set, which lets fromJson tell
   * an absent property from one set to false or zero. The inherited accessors throw
   * UnsupportedOperationException because the holder is never read as a value.
   */
  @Deprecated
  static final class Json extends ConfigJsonService.AccessConfigDto {
    @Nullable Integer port;
    @Nullable Boolean adminPasswordEnabled;
    @Nullable Boolean readOnlyPasswordEnabled;
    @Nullable AccessConfig.AnonymousAccess anonymousAccess;
    @Nullable String currentAdminPassword;
    @Nullable String newAdminPassword;
    @Nullable String newReadOnlyPassword;
    @Nullable Integer sessionTimeoutMinutes;
    @Nullable String version;

    /**
     * Boxing into the nullable field records that the property was present, even when its value is
     * 0.
     */
    @JsonProperty
    public void setPort(int port) {
      this.port = port;
    }

    @JsonProperty
    public void setAdminPasswordEnabled(boolean adminPasswordEnabled) {
      this.adminPasswordEnabled = adminPasswordEnabled;
    }

    @JsonProperty
    public void setReadOnlyPasswordEnabled(boolean readOnlyPasswordEnabled) {
      this.readOnlyPasswordEnabled = readOnlyPasswordEnabled;
    }

    @JsonProperty
    public void setAnonymousAccess(AccessConfig.AnonymousAccess anonymousAccess) {
      this.anonymousAccess = anonymousAccess;
    }

    @JsonProperty
    public void setCurrentAdminPassword(String currentAdminPassword) {
      this.currentAdminPassword = currentAdminPassword;
    }

    @JsonProperty
    public void setNewAdminPassword(String newAdminPassword) {
      this.newAdminPassword = newAdminPassword;
    }

    @JsonProperty
    public void setNewReadOnlyPassword(String newReadOnlyPassword) {
      this.newReadOnlyPassword = newReadOnlyPassword;
    }

    @JsonProperty
    public void setSessionTimeoutMinutes(int sessionTimeoutMinutes) {
      this.sessionTimeoutMinutes = sessionTimeoutMinutes;
    }

    @JsonProperty
    public void setVersion(String version) {
      this.version = version;
    }

    /**
     * These overrides exist only to satisfy the base type, and any call to them fails.
     */
    @Override
    int port() { throw new UnsupportedOperationException(); }

    @Override
    boolean adminPasswordEnabled() { throw new UnsupportedOperationException(); }

    @Override
    boolean readOnlyPasswordEnabled() { throw new UnsupportedOperationException(); }

    @Override
    AccessConfig.AnonymousAccess anonymousAccess() { throw new UnsupportedOperationException(); }

    @Override
    String currentAdminPassword() { throw new UnsupportedOperationException(); }

    @Override
    String newAdminPassword() { throw new UnsupportedOperationException(); }

    @Override
    String newReadOnlyPassword() { throw new UnsupportedOperationException(); }

    @Override
    int sessionTimeoutMinutes() { throw new UnsupportedOperationException(); }

    @Override
    String version() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method, for use by Jackson only
   */
  @Deprecated
  @JsonCreator
  static ImmutableAccessConfigDto fromJson(Json json) {
    // Only present properties reach the builder. A missing required property leaves its init bit
    // set, so build() throws IllegalStateException naming it, and a missing password leaves the
    // builder field null, so the base-class default applies.
    Builder builder = ImmutableAccessConfigDto.builder();
    if (json.port != null) {
      builder.port(json.port);
    }
    if (json.adminPasswordEnabled != null) {
      builder.adminPasswordEnabled(json.adminPasswordEnabled);
    }
    if (json.readOnlyPasswordEnabled != null) {
      builder.readOnlyPasswordEnabled(json.readOnlyPasswordEnabled);
    }
    if (json.anonymousAccess != null) {
      builder.anonymousAccess(json.anonymousAccess);
    }
    if (json.currentAdminPassword != null) {
      builder.currentAdminPassword(json.currentAdminPassword);
    }
    if (json.newAdminPassword != null) {
      builder.newAdminPassword(json.newAdminPassword);
    }
    if (json.newReadOnlyPassword != null) {
      builder.newReadOnlyPassword(json.newReadOnlyPassword);
    }
    if (json.sessionTimeoutMinutes != null) {
      builder.sessionTimeoutMinutes(json.sessionTimeoutMinutes);
    }
    if (json.version != null) {
      builder.version(json.version);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ConfigJsonService.AccessConfigDto} value.
   * Uses accessor methods to find out what to copy.
   * @param instance The instance to copy
   * @return A copied immutable AccessConfigDto instance
   */
  public static ImmutableAccessConfigDto copyOf(ConfigJsonService.AccessConfigDto instance) {
    // An existing immutable instance is returned as it is. Any other implementation is read
    // through its accessors, so all its reference attributes must be non-null or copyFrom throws
    // NullPointerException.
    if (instance instanceof ImmutableAccessConfigDto) {
      return (ImmutableAccessConfigDto) instance;
    }
    return ImmutableAccessConfigDto.builder()
        .copyFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAccessConfigDto ImmutableAccessConfigDto}.
   * <pre>
   * ImmutableAccessConfigDto.builder()
   *    .port(int) // required {@link ConfigJsonService.AccessConfigDto#port() port}
   *    .adminPasswordEnabled(boolean) // required {@link ConfigJsonService.AccessConfigDto#adminPasswordEnabled() adminPasswordEnabled}
   *    .readOnlyPasswordEnabled(boolean) // required {@link ConfigJsonService.AccessConfigDto#readOnlyPasswordEnabled() readOnlyPasswordEnabled}
   *    .anonymousAccess(org.galrora.agent.shaded.galrora.storage.config.AccessConfig.AnonymousAccess) // required {@link ConfigJsonService.AccessConfigDto#anonymousAccess() anonymousAccess}
   *    .currentAdminPassword(String) // optional {@link ConfigJsonService.AccessConfigDto#currentAdminPassword() currentAdminPassword}
   *    .newAdminPassword(String) // optional {@link ConfigJsonService.AccessConfigDto#newAdminPassword() newAdminPassword}
   *    .newReadOnlyPassword(String) // optional {@link ConfigJsonService.AccessConfigDto#newReadOnlyPassword() newReadOnlyPassword}
   *    .sessionTimeoutMinutes(int) // required {@link ConfigJsonService.AccessConfigDto#sessionTimeoutMinutes() sessionTimeoutMinutes}
   *    .version(String) // required {@link ConfigJsonService.AccessConfigDto#version() version}
   *    .build();
   * </pre>
   * @return A new ImmutableAccessConfigDto builder
   */
  public static Builder builder() {
    // Each call returns a fresh builder with all six required bits still set.
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAccessConfigDto ImmutableAccessConfigDto}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  static final class Builder {
    /**
     * One bit for each required attribute; the three passwords have none because they are
     * optional.
     */
    private static final long INIT_BIT_PORT = 0x1L;
    private static final long INIT_BIT_ADMIN_PASSWORD_ENABLED = 0x2L;
    private static final long INIT_BIT_READ_ONLY_PASSWORD_ENABLED = 0x4L;
    private static final long INIT_BIT_ANONYMOUS_ACCESS = 0x8L;
    private static final long INIT_BIT_SESSION_TIMEOUT_MINUTES = 0x10L;
    private static final long INIT_BIT_VERSION = 0x20L;
    /**
     * 0x3f is the six bits from 0x1 through 0x20 together; each required setter clears its bit,
     * and build() succeeds only once the mask reaches zero.
     */
    private long initBits = 0x3fL;

    private int port;
    private boolean adminPasswordEnabled;
    private boolean readOnlyPasswordEnabled;
    @Nullable
    private AccessConfig.AnonymousAccess anonymousAccess;
    @Nullable
    private String currentAdminPassword;
    @Nullable
    private String newAdminPassword;
    @Nullable
    private String newReadOnlyPassword;
    private int sessionTimeoutMinutes;
    @Nullable
    private String version;

    /**
     * Private, so builders are created only through builder().
     */
    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ConfigJsonService.AccessConfigDto} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder copyFrom(ConfigJsonService.AccessConfigDto instance) {
      // Copies all nine attributes, so the three passwords become explicit values and the built
      // result never uses a base-class default.
      Preconditions.checkNotNull(instance, "instance");
      port(instance.port());
      adminPasswordEnabled(instance.adminPasswordEnabled());
      readOnlyPasswordEnabled(instance.readOnlyPasswordEnabled());
      anonymousAccess(instance.anonymousAccess());
      // The instance's password accessors must return non-null values, because these setters
      // reject null.
      currentAdminPassword(instance.currentAdminPassword());
      newAdminPassword(instance.newAdminPassword());
      newReadOnlyPassword(instance.newReadOnlyPassword());
      sessionTimeoutMinutes(instance.sessionTimeoutMinutes());
      version(instance.version());
      return this;
    }

    /**
     * Initializes the value for the {@link ConfigJsonService.AccessConfigDto#port() port} attribute.
     * @param port The value for port 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder port(int port) {
      this.port = port;
      // Clearing the bit, rather than toggling it, makes repeated calls harmless; the last value
      // set wins.
      initBits &= ~INIT_BIT_PORT;
      return this;
    }

    /**
     * Initializes the value for the {@link ConfigJsonService.AccessConfigDto#adminPasswordEnabled() adminPasswordEnabled} attribute.
     * @param adminPasswordEnabled The value for adminPasswordEnabled 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder adminPasswordEnabled(boolean adminPasswordEnabled) {
      this.adminPasswordEnabled = adminPasswordEnabled;
      initBits &= ~INIT_BIT_ADMIN_PASSWORD_ENABLED;
      return this;
    }

    /**
     * Initializes the value for the {@link ConfigJsonService.AccessConfigDto#readOnlyPasswordEnabled() readOnlyPasswordEnabled} attribute.
     * @param readOnlyPasswordEnabled The value for readOnlyPasswordEnabled 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder readOnlyPasswordEnabled(boolean readOnlyPasswordEnabled) {
      this.readOnlyPasswordEnabled = readOnlyPasswordEnabled;
      initBits &= ~INIT_BIT_READ_ONLY_PASSWORD_ENABLED;
      return this;
    }

    /**
     * Initializes the value for the {@link ConfigJsonService.AccessConfigDto#anonymousAccess() anonymousAccess} attribute.
     * @param anonymousAccess The value for anonymousAccess 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder anonymousAccess(AccessConfig.AnonymousAccess anonymousAccess) {
      this.anonymousAccess = Preconditions.checkNotNull(anonymousAccess, "anonymousAccess");
      initBits &= ~INIT_BIT_ANONYMOUS_ACCESS;
      return this;
    }

    /**
     * Initializes the value for the {@link ConfigJsonService.AccessConfigDto#currentAdminPassword() currentAdminPassword} attribute.
     * @param currentAdminPassword The value for currentAdminPassword 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder currentAdminPassword(String currentAdminPassword) {
      // The optional setters reject null and touch no init bit; leaving one uncalled is how a
      // caller asks for the base-class default.
      this.currentAdminPassword = Preconditions.checkNotNull(currentAdminPassword, "currentAdminPassword");
      return this;
    }

    /**
     * Initializes the value for the {@link ConfigJsonService.AccessConfigDto#newAdminPassword() newAdminPassword} attribute.
     * @param newAdminPassword The value for newAdminPassword 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder newAdminPassword(String newAdminPassword) {
      this.newAdminPassword = Preconditions.checkNotNull(newAdminPassword, "newAdminPassword");
      return this;
    }

    /**
     * Initializes the value for the {@link ConfigJsonService.AccessConfigDto#newReadOnlyPassword() newReadOnlyPassword} attribute.
     * @param newReadOnlyPassword The value for newReadOnlyPassword 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder newReadOnlyPassword(String newReadOnlyPassword) {
      this.newReadOnlyPassword = Preconditions.checkNotNull(newReadOnlyPassword, "newReadOnlyPassword");
      return this;
    }

    /**
     * Initializes the value for the {@link ConfigJsonService.AccessConfigDto#sessionTimeoutMinutes() sessionTimeoutMinutes} attribute.
     * @param sessionTimeoutMinutes The value for sessionTimeoutMinutes 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder sessionTimeoutMinutes(int sessionTimeoutMinutes) {
      this.sessionTimeoutMinutes = sessionTimeoutMinutes;
      initBits &= ~INIT_BIT_SESSION_TIMEOUT_MINUTES;
      return this;
    }

    /**
     * Initializes the value for the {@link ConfigJsonService.AccessConfigDto#version() version} attribute.
     * @param version The value for version 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder version(String version) {
      // Rejects null before clearing the bit, so a failed call leaves version still counted as
      // missing.
      this.version = Preconditions.checkNotNull(version, "version");
      initBits &= ~INIT_BIT_VERSION;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAccessConfigDto ImmutableAccessConfigDto}.
     * @return An immutable instance of AccessConfigDto
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAccessConfigDto build() {
      // With only port and version set, initBits is 0x3f with 0x1 and 0x20 cleared, giving 0x1e,
      // so the message names adminPasswordEnabled, readOnlyPasswordEnabled, anonymousAccess and
      // sessionTimeoutMinutes.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The builder is not reset, so it can build again; each instance keeps its own copies of the
      // values and does not depend on the builder afterwards.
      return new ImmutableAccessConfigDto(this);
    }

    /**
     * Lists the unset required attributes in bit order, which matches declaration order.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_PORT) != 0) attributes.add("port");
      if ((initBits & INIT_BIT_ADMIN_PASSWORD_ENABLED) != 0) attributes.add("adminPasswordEnabled");
      if ((initBits & INIT_BIT_READ_ONLY_PASSWORD_ENABLED) != 0) attributes.add("readOnlyPasswordEnabled");
      if ((initBits & INIT_BIT_ANONYMOUS_ACCESS) != 0) attributes.add("anonymousAccess");
      if ((initBits & INIT_BIT_SESSION_TIMEOUT_MINUTES) != 0) attributes.add("sessionTimeoutMinutes");
      if ((initBits & INIT_BIT_VERSION) != 0) attributes.add("version");
      return "Cannot build AccessConfigDto, some of required attributes are not set " + attributes;
    }
  }
}
