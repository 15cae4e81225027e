package org.galrora.agent.shaded.galrora.storage.config;

import java.util.ArrayList;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.galrora.agent.shaded.fasterxml.jackson.annotation.JsonCreator;
import org.galrora.agent.shaded.fasterxml.jackson.annotation.JsonIgnore;
import org.galrora.agent.shaded.fasterxml.jackson.annotation.JsonInclude;
import org.galrora.agent.shaded.fasterxml.jackson.annotation.JsonInclude.Include;
import org.galrora.agent.shaded.fasterxml.jackson.annotation.JsonProperty;
import org.galrora.agent.shaded.google.common.base.MoreObjects;
import org.galrora.agent.shaded.google.common.base.Preconditions;
import org.galrora.agent.shaded.google.common.collect.Lists;

/**
 * Immutable implementation of {@link AccessConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableAccessConfig.builder()}.
 */
@ParametersAreNonnullByDefault
@Immutable
@SuppressWarnings({"all"})
public final class ImmutableAccessConfig extends AccessConfig {
  private final int port;
  private final String adminPasswordHash;
  private final String readOnlyPasswordHash;
  private final AccessConfig.AnonymousAccess anonymousAccess;
  private final int sessionTimeoutMinutes;
  private final String version;

  // Builder-set values go into the shim first, so an unset attribute falls back to the superclass
  // default, and that default may read other attributes through the accessors.
  private ImmutableAccessConfig(Builder builder) {
    if (builder.portIsSet()) {
      initShim.port(builder.port);
    }
    if (builder.adminPasswordHash != null) {
      initShim.adminPasswordHash(builder.adminPasswordHash);
    }
    if (builder.readOnlyPasswordHash != null) {
      initShim.readOnlyPasswordHash(builder.readOnlyPasswordHash);
    }
    if (builder.anonymousAccess != null) {
      initShim.anonymousAccess(builder.anonymousAccess);
    }
    if (builder.sessionTimeoutMinutesIsSet()) {
      initShim.sessionTimeoutMinutes(builder.sessionTimeoutMinutes);
    }
    this.port = initShim.port();
    this.adminPasswordHash = initShim.adminPasswordHash();
    this.readOnlyPasswordHash = initShim.readOnlyPasswordHash();
    this.anonymousAccess = initShim.anonymousAccess();
    this.sessionTimeoutMinutes = initShim.sessionTimeoutMinutes();
    // Version is read last, so any superclass logic behind it sees every other attribute already
    // resolved.
    this.version = initShim.version();
    // Clearing the shim switches every accessor from lazy resolution to the final fields, so it
    // must come after all fields are assigned.
    this.initShim = null;
  }

  // This constructor serves only the with-methods, which pass in already validated values. Only
  // version is recomputed, from those values.
  private ImmutableAccessConfig(
      int port,
      String adminPasswordHash,
      String readOnlyPasswordHash,
      AnonymousAccess anonymousAccess,
      int sessionTimeoutMinutes) {
    this.port = port;
    this.adminPasswordHash = adminPasswordHash;
    this.readOnlyPasswordHash = readOnlyPasswordHash;
    this.anonymousAccess = anonymousAccess;
    this.sessionTimeoutMinutes = sessionTimeoutMinutes;
    this.initShim.port(port);
    this.initShim.adminPasswordHash(adminPasswordHash);
    this.initShim.readOnlyPasswordHash(readOnlyPasswordHash);
    this.initShim.anonymousAccess(anonymousAccess);
    this.initShim.sessionTimeoutMinutes(sessionTimeoutMinutes);
    // Version comes through the shim even here, so a superclass version() that reads other
    // attributes gets the new values, not stale ones.
    this.version = initShim.version();
    this.initShim = null;
  }

  // These are per-attribute stages. INITIALIZING marks an attribute whose default is being
  // computed, so reading it again in that window is a cycle.
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZED = 1;
  // The field is volatile so that other threads see the null written at the end of construction
  // and read the final fields instead of the shim.
  @SuppressWarnings("Immutable")
  private volatile ImmutableAccessConfig.InitShim initShim = new ImmutableAccessConfig.InitShim();

  // Each attribute is resolved at most once: either set explicitly or computed from the superclass
  // default on first read.
  private final class InitShim {
    private byte portStage = STAGE_UNINITIALIZED;
    private int port;

    int port() {
      // Rereading an attribute while its own default is still being computed means two defaults
      // depend on each other. That fails here instead of recursing.
      if (portStage == STAGE_INITIALIZING) { throw new IllegalStateException(formatInitCycleMessage()); }
      if (portStage == STAGE_UNINITIALIZED) {
        portStage = STAGE_INITIALIZING;
        this.port = ImmutableAccessConfig.super.port();
        portStage = STAGE_INITIALIZED;
      }
      return this.port;
    }

    /**
     * An explicit value marks the attribute initialized, so the superclass default is never
     * consulted for it.
     */
    int port(int port) {
      this.port = port;
      portStage = STAGE_INITIALIZED;
      return port;
    }

    private byte adminPasswordHashStage = STAGE_UNINITIALIZED;
    private String adminPasswordHash;

    String adminPasswordHash() {
      if (adminPasswordHashStage == STAGE_INITIALIZING) { throw new IllegalStateException(formatInitCycleMessage()); }
      if (adminPasswordHashStage == STAGE_UNINITIALIZED) {
        adminPasswordHashStage = STAGE_INITIALIZING;
        // A null default is rejected, so a built instance never holds a null hash.
        this.adminPasswordHash = Preconditions.checkNotNull(ImmutableAccessConfig.super.adminPasswordHash(), "adminPasswordHash");
        adminPasswordHashStage = STAGE_INITIALIZED;
      }
      return this.adminPasswordHash;
    }

    String adminPasswordHash(String adminPasswordHash) {
      this.adminPasswordHash = adminPasswordHash;
      adminPasswordHashStage = STAGE_INITIALIZED;
      return adminPasswordHash;
    }

    private byte readOnlyPasswordHashStage = STAGE_UNINITIALIZED;
    private String readOnlyPasswordHash;

    String readOnlyPasswordHash() {
      if (readOnlyPasswordHashStage == STAGE_INITIALIZING) { throw new IllegalStateException(formatInitCycleMessage()); }
      if (readOnlyPasswordHashStage == STAGE_UNINITIALIZED) {
        readOnlyPasswordHashStage = STAGE_INITIALIZING;
        this.readOnlyPasswordHash = Preconditions.checkNotNull(ImmutableAccessConfig.super.readOnlyPasswordHash(), "readOnlyPasswordHash");
        readOnlyPasswordHashStage = STAGE_INITIALIZED;
      }
      return this.readOnlyPasswordHash;
    }

    String readOnlyPasswordHash(String readOnlyPasswordHash) {
      this.readOnlyPasswordHash = readOnlyPasswordHash;
      readOnlyPasswordHashStage = STAGE_INITIALIZED;
      return readOnlyPasswordHash;
    }

    private byte anonymousAccessStage = STAGE_UNINITIALIZED;
    private AccessConfig.AnonymousAccess anonymousAccess;

    AccessConfig.AnonymousAccess anonymousAccess() {
      if (anonymousAccessStage == STAGE_INITIALIZING) { throw new IllegalStateException(formatInitCycleMessage()); }
      if (anonymousAccessStage == STAGE_UNINITIALIZED) {
        anonymousAccessStage = STAGE_INITIALIZING;
        this.anonymousAccess = Preconditions.checkNotNull(ImmutableAccessConfig.super.anonymousAccess(), "anonymousAccess");
        anonymousAccessStage = STAGE_INITIALIZED;
      }
      return this.anonymousAccess;
    }

    AccessConfig.AnonymousAccess anonymousAccess(AccessConfig.AnonymousAccess anonymousAccess) {
      this.anonymousAccess = anonymousAccess;
      anonymousAccessStage = STAGE_INITIALIZED;
      return anonymousAccess;
    }

    private byte sessionTimeoutMinutesStage = STAGE_UNINITIALIZED;
    private int sessionTimeoutMinutes;

    int sessionTimeoutMinutes() {
      if (sessionTimeoutMinutesStage == STAGE_INITIALIZING) { throw new IllegalStateException(formatInitCycleMessage()); }
      if (sessionTimeoutMinutesStage == STAGE_UNINITIALIZED) {
        sessionTimeoutMinutesStage = STAGE_INITIALIZING;
        this.sessionTimeoutMinutes = ImmutableAccessConfig.super.sessionTimeoutMinutes();
        sessionTimeoutMinutesStage = STAGE_INITIALIZED;
      }
      return this.sessionTimeoutMinutes;
    }

    int sessionTimeoutMinutes(int sessionTimeoutMinutes) {
      this.sessionTimeoutMinutes = sessionTimeoutMinutes;
      sessionTimeoutMinutesStage = STAGE_INITIALIZED;
      return sessionTimeoutMinutes;
    }

    private byte versionStage = STAGE_UNINITIALIZED;
    private String version;

    String version() {
      if (versionStage == STAGE_INITIALIZING) { throw new IllegalStateException(formatInitCycleMessage()); }
      if (versionStage == STAGE_UNINITIALIZED) {
        versionStage = STAGE_INITIALIZING;
        this.version = Preconditions.checkNotNull(ImmutableAccessConfig.super.version(), "version");
        versionStage = STAGE_INITIALIZED;
      }
      return this.version;
    }

    /**
     * The message lists every attribute caught mid-initialization. A cycle between port and
     * version would report both, e.g. "[port, version]".
     */
    private String formatInitCycleMessage() {
      ArrayList<String> attributes = Lists.newArrayList();
      if (portStage == STAGE_INITIALIZING) { attributes.add("port"); }
      if (adminPasswordHashStage == STAGE_INITIALIZING) { attributes.add("adminPasswordHash"); }
      if (readOnlyPasswordHashStage == STAGE_INITIALIZING) { attributes.add("readOnlyPasswordHash"); }
      if (anonymousAccessStage == STAGE_INITIALIZING) { attributes.add("anonymousAccess"); }
      if (sessionTimeoutMinutesStage == STAGE_INITIALIZING) { attributes.add("sessionTimeoutMinutes"); }
      if (versionStage == STAGE_INITIALIZING) { attributes.add("version"); }
      return "Cannot build AccessConfig, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * @return The value of the {@code port} attribute
   */
  @Override
  @JsonProperty
  public int port() {
    // The shim is copied to a local once, so the null check and the call use the same reference
    // even if construction clears the field in between.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.port()
        : this.port;
  }

  /**
   * @return The value of the {@code adminPasswordHash} attribute
   */
  @Override
  @JsonProperty
  @JsonInclude(Include.NON_EMPTY)
  public String adminPasswordHash() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.adminPasswordHash()
        : this.adminPasswordHash;
  }

  /**
   * @return The value of the {@code readOnlyPasswordHash} attribute
   */
  @Override
  @JsonProperty
  @JsonInclude(Include.NON_EMPTY)
  public String readOnlyPasswordHash() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.readOnlyPasswordHash()
        : this.readOnlyPasswordHash;
  }

  /**
   * @return The value of the {@code anonymousAccess} attribute
   */
  @Override
  @JsonProperty
  public AccessConfig.AnonymousAccess anonymousAccess() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.anonymousAccess()
        : this.anonymousAccess;
  }

  /**
   * @return The value of the {@code sessionTimeoutMinutes} attribute
   */
  @Override
  @JsonProperty
  public int sessionTimeoutMinutes() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.sessionTimeoutMinutes()
        : this.sessionTimeoutMinutes;
  }

  /**
   * @return The value of the {@code version} attribute
   */
  @Override
  @JsonProperty
  @JsonIgnore
  public String version() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.version()
        : this.version;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AccessConfig#port() port} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for port
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAccessConfig withPort(int value) {
    // Returning this on an equal value skips allocating a new instance. The recomputed version
    // would match anyway for unchanged inputs.
    if (this.port == value) return this;
    return new ImmutableAccessConfig(value, this.adminPasswordHash, this.readOnlyPasswordHash, this.anonymousAccess, this.sessionTimeoutMinutes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AccessConfig#adminPasswordHash() adminPasswordHash} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for adminPasswordHash
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAccessConfig withAdminPasswordHash(String value) {
    // A null value is not equal to the current hash, so it falls through to checkNotNull and
    // throws NullPointerException.
    if (this.adminPasswordHash.equals(value)) return this;
    return new ImmutableAccessConfig(this.port, Preconditions.checkNotNull(value, "adminPasswordHash"), this.readOnlyPasswordHash, this.anonymousAccess, this.sessionTimeoutMinutes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AccessConfig#readOnlyPasswordHash() readOnlyPasswordHash} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for readOnlyPasswordHash
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAccessConfig withReadOnlyPasswordHash(String value) {
    if (this.readOnlyPasswordHash.equals(value)) return this;
    return new ImmutableAccessConfig(this.port, this.adminPasswordHash, Preconditions.checkNotNull(value, "readOnlyPasswordHash"), this.anonymousAccess, this.sessionTimeoutMinutes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AccessConfig#anonymousAccess() anonymousAccess} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for anonymousAccess
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAccessConfig withAnonymousAccess(AccessConfig.AnonymousAccess value) {
    // Comparison is by reference, which is enough for enum-like values. An equal but distinct
    // instance still causes a copy.
    if (this.anonymousAccess == value) return this;
    return new ImmutableAccessConfig(this.port, this.adminPasswordHash, this.readOnlyPasswordHash, Preconditions.checkNotNull(value, "anonymousAccess"), this.sessionTimeoutMinutes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AccessConfig#sessionTimeoutMinutes() sessionTimeoutMinutes} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for sessionTimeoutMinutes
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAccessConfig withSessionTimeoutMinutes(int value) {
    if (this.sessionTimeoutMinutes == value) return this;
    return new ImmutableAccessConfig(this.port, this.adminPasswordHash, this.readOnlyPasswordHash, this.anonymousAccess, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAccessConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAccessConfig
        && equalTo((ImmutableAccessConfig) another);
  }

  // Version takes part even though it is derived, so two instances whose superclass computes
  // version differently compare unequal.
  private boolean equalTo(ImmutableAccessConfig another) {
    return port == another.port
        && adminPasswordHash.equals(another.adminPasswordHash)
        && readOnlyPasswordHash.equals(another.readOnlyPasswordHash)
        && anonymousAccess.equals(another.anonymousAccess)
        && sessionTimeoutMinutes == another.sessionTimeoutMinutes
        && version.equals(another.version);
  }

  /**
   * Computes a hash code from attributes: {@code port}, {@code adminPasswordHash}, {@code readOnlyPasswordHash}, {@code anonymousAccess}, {@code sessionTimeoutMinutes}, {@code version}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // The hash starts at 31 and folds in each attribute with multiplier 17, in the same order as
    // equalTo. int overflow simply wraps.
    int h = 31;
    h = h * 17 + port;
    h = h * 17 + adminPasswordHash.hashCode();
    h = h * 17 + readOnlyPasswordHash.hashCode();
    h = h * 17 + anonymousAccess.hashCode();
    h = h * 17 + sessionTimeoutMinutes;
    h = h * 17 + version.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AccessConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AccessConfig")
        .add("port", port)
        .add("adminPasswordHash", adminPasswordHash)
        .add("readOnlyPasswordHash", readOnlyPasswordHash)
        .add("anonymousAccess", anonymousAccess)
        .add("sessionTimeoutMinutes", sessionTimeoutMinutes)
        .add("version", version)
        .toString();
  }

  // Jackson fills this mutable holder, and fromJson turns it into an immutable instance. Its
  // accessors throw because it is never meant to be read as an AccessConfig.
  @Deprecated
  @SuppressWarnings("Immutable")
  static final class Json extends AccessConfig {
    /**
     * Boxed types tell an absent JSON property (null) apart from an explicit 0, so an absent port
     * keeps the superclass default.
     */
    @Nullable Integer port;
    @Nullable String adminPasswordHash;
    @Nullable String readOnlyPasswordHash;
    @Nullable AccessConfig.AnonymousAccess anonymousAccess;
    @Nullable Integer sessionTimeoutMinutes;

    @JsonProperty
    public void setPort(int port) {
      this.port = port;
    }

    @JsonProperty
    @JsonInclude(Include.NON_EMPTY)
    public void setAdminPasswordHash(String adminPasswordHash) {
      this.adminPasswordHash = adminPasswordHash;
    }

    @JsonProperty
    @JsonInclude(Include.NON_EMPTY)
    public void setReadOnlyPasswordHash(String readOnlyPasswordHash) {
      this.readOnlyPasswordHash = readOnlyPasswordHash;
    }

    @JsonProperty
    public void setAnonymousAccess(AccessConfig.AnonymousAccess anonymousAccess) {
      this.anonymousAccess = anonymousAccess;
    }

    @JsonProperty
    public void setSessionTimeoutMinutes(int sessionTimeoutMinutes) {
      this.sessionTimeoutMinutes = sessionTimeoutMinutes;
    }

    @Override
    public int port() { throw new UnsupportedOperationException(); }
    @Override
    public String adminPasswordHash() { throw new UnsupportedOperationException(); }
    @Override
    public String readOnlyPasswordHash() { throw new UnsupportedOperationException(); }
    @Override
    public AccessConfig.AnonymousAccess anonymousAccess() { throw new UnsupportedOperationException(); }
    @Override
    public int sessionTimeoutMinutes() { throw new UnsupportedOperationException(); }
    @Override
    public String version() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Use {@link org.galrora.agent.shaded.galrora.storage.config.ImmutableAccessConfig.Builder} instead.
   */
  @Deprecated
  @JsonCreator
  static ImmutableAccessConfig fromJson(Json json) {
    // Only properties present in the JSON reach the builder. A missing hash or anonymousAccess is
    // then taken from the superclass default, or build fails if that default is null.
    ImmutableAccessConfig.Builder builder = ImmutableAccessConfig.builder();
    if (json.port != null) {
      builder.port(json.port);
    }
    if (json.adminPasswordHash != null) {
      builder.adminPasswordHash(json.adminPasswordHash);
    }
    if (json.readOnlyPasswordHash != null) {
      builder.readOnlyPasswordHash(json.readOnlyPasswordHash);
    }
    if (json.anonymousAccess != null) {
      builder.anonymousAccess(json.anonymousAccess);
    }
    if (json.sessionTimeoutMinutes != null) {
      builder.sessionTimeoutMinutes(json.sessionTimeoutMinutes);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AccessConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AccessConfig instance
   */
  public static ImmutableAccessConfig copyOf(AccessConfig instance) {
    // An existing immutable instance is shared as is, since it cannot change.
    if (instance instanceof ImmutableAccessConfig) {
      return (ImmutableAccessConfig) instance;
    }
    // Version is not copied. The new instance recomputes it from the copied attributes.
    return ImmutableAccessConfig.builder()
        .copyFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link org.galrora.agent.shaded.galrora.storage.config.ImmutableAccessConfig ImmutableAccessConfig}.
   * @return A new ImmutableAccessConfig builder
   */
  public static ImmutableAccessConfig.Builder builder() {
    return new ImmutableAccessConfig.Builder();
  }

  /**
   * Builds instances of type {@link org.galrora.agent.shaded.galrora.storage.config.ImmutableAccessConfig ImmutableAccessConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Only the primitive attributes need flag bits. A 0 there could be a real value, while the
     * reference attributes use null to mean unset.
     */
    private static final long OPT_BIT_PORT = 0x1L;
    private static final long OPT_BIT_SESSION_TIMEOUT_MINUTES = 0x2L;
    private long optBits;

    private int port;
    private @Nullable String adminPasswordHash;
    private @Nullable String readOnlyPasswordHash;
    private @Nullable AccessConfig.AnonymousAccess anonymousAccess;
    private int sessionTimeoutMinutes;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AccessConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder copyFrom(AccessConfig instance) {
      Preconditions.checkNotNull(instance, "instance");
      // Copying sets every attribute explicitly, including the port and timeout flags, so none of
      // the target's defaults apply afterward.
      port(instance.port());
      adminPasswordHash(instance.adminPasswordHash());
      readOnlyPasswordHash(instance.readOnlyPasswordHash());
      anonymousAccess(instance.anonymousAccess());
      sessionTimeoutMinutes(instance.sessionTimeoutMinutes());
      return this;
    }

    /**
     * Initializes the value for the {@link AccessConfig#port() port} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link AccessConfig#port() port}.
     * @param port The value for port 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder port(int port) {
      this.port = port;
      optBits |= OPT_BIT_PORT;
      return this;
    }

    /**
     * Initializes the value for the {@link AccessConfig#adminPasswordHash() adminPasswordHash} attribute.
     * @param adminPasswordHash The value for adminPasswordHash 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder adminPasswordHash(String adminPasswordHash) {
      // A null is rejected here at once, so null in the builder field always means "not set" and
      // never a supplied value.
      this.adminPasswordHash = Preconditions.checkNotNull(adminPasswordHash, "adminPasswordHash");
      return this;
    }

    /**
     * Initializes the value for the {@link AccessConfig#readOnlyPasswordHash() readOnlyPasswordHash} attribute.
     * @param readOnlyPasswordHash The value for readOnlyPasswordHash 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder readOnlyPasswordHash(String readOnlyPasswordHash) {
      this.readOnlyPasswordHash = Preconditions.checkNotNull(readOnlyPasswordHash, "readOnlyPasswordHash");
      return this;
    }

    /**
     * Initializes the value for the {@link AccessConfig#anonymousAccess() anonymousAccess} attribute.
     * @param anonymousAccess The value for anonymousAccess 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder anonymousAccess(AccessConfig.AnonymousAccess anonymousAccess) {
      this.anonymousAccess = Preconditions.checkNotNull(anonymousAccess, "anonymousAccess");
      return this;
    }

    /**
     * Initializes the value for the {@link AccessConfig#sessionTimeoutMinutes() sessionTimeoutMinutes} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link AccessConfig#sessionTimeoutMinutes() sessionTimeoutMinutes}.
     * @param sessionTimeoutMinutes The value for sessionTimeoutMinutes 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder sessionTimeoutMinutes(int sessionTimeoutMinutes) {
      this.sessionTimeoutMinutes = sessionTimeoutMinutes;
      optBits |= OPT_BIT_SESSION_TIMEOUT_MINUTES;
      return this;
    }

    /**
     * Builds a new {@link org.galrora.agent.shaded.galrora.storage.config.ImmutableAccessConfig ImmutableAccessConfig}.
     * @return An immutable instance of AccessConfig
     */
    public ImmutableAccessConfig build() {
      // Building does not clear the builder, so one builder can produce several instances with the
      // same values.
      return new ImmutableAccessConfig(this);
    }

    private boolean portIsSet() {
      return (optBits & OPT_BIT_PORT) != 0;
    }

    private boolean sessionTimeoutMinutesIsSet() {
      return (optBits & OPT_BIT_SESSION_TIMEOUT_MINUTES) != 0;
    }
  }
}
