package org.galrora.agent.config;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.galrora.agent.shaded.fasterxml.jackson.annotation.JsonAutoDetect;
import org.galrora.agent.shaded.fasterxml.jackson.annotation.JsonCreator;
import org.galrora.agent.shaded.fasterxml.jackson.annotation.JsonInclude;
import org.galrora.agent.shaded.fasterxml.jackson.annotation.JsonInclude.Include;
import org.galrora.agent.shaded.fasterxml.jackson.annotation.JsonProperty;
import org.galrora.agent.shaded.galrora.wire.api.model.AgentConfigOuterClass.AgentConfig.AlertConfig.AlertKind;
import org.galrora.agent.shaded.google.common.base.MoreObjects;
import org.galrora.agent.shaded.google.common.base.Objects;
import org.galrora.agent.shaded.google.common.base.Preconditions;
import org.galrora.agent.shaded.google.common.collect.ImmutableList;
import org.galrora.agent.shaded.google.common.collect.Lists;

@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableAlertConfig extends AlertConfig {
  private final AlertKind kind;
  private final String transactionType;
  private final @Nullable Double transactionPercentile;
  private final @Nullable Integer minTransactionCount;
  private final String gaugeName;
  private final @Nullable Double gaugeThreshold;
  private final String syntheticMonitorId;
  private final @Nullable Integer thresholdMillis;
  private final @Nullable Integer timePeriodSeconds;
  private final ImmutableList<String> emailAddresses;

  /**
   * Plain attributes are copied first so that default initializers run through the shim can
   * already read kind and the nullable values. Explicit builder values are pushed into the shim
   * before any default is resolved, so an initializer that reads another attribute sees the
   * explicit value.
   */
  private ImmutableAlertConfig(Builder builder) {
    this.kind = builder.kind;
    this.transactionPercentile = builder.transactionPercentile;
    this.minTransactionCount = builder.minTransactionCount;
    this.gaugeThreshold = builder.gaugeThreshold;
    this.thresholdMillis = builder.thresholdMillis;
    this.timePeriodSeconds = builder.timePeriodSeconds;
    this.emailAddresses = builder.emailAddresses.build();
    if (builder.transactionType != null) {
      initShim.transactionType(builder.transactionType);
    }
    if (builder.gaugeName != null) {
      initShim.gaugeName(builder.gaugeName);
    }
    if (builder.syntheticMonitorId != null) {
      initShim.syntheticMonitorId(builder.syntheticMonitorId);
    }
    this.transactionType = initShim.transactionType();
    this.gaugeName = initShim.gaugeName();
    this.syntheticMonitorId = initShim.syntheticMonitorId();
    // After this line, accessors read the final fields directly and the shim can be collected.
    this.initShim = null;
  }

  /**
   * Used by the with* copy methods. It does no validation, so callers must pass non-null kind,
   * strings and list. The shim is dropped immediately because every value is already resolved.
   */
  private ImmutableAlertConfig(
      AlertKind kind,
      String transactionType,
      @Nullable Double transactionPercentile,
      @Nullable Integer minTransactionCount,
      String gaugeName,
      @Nullable Double gaugeThreshold,
      String syntheticMonitorId,
      @Nullable Integer thresholdMillis,
      @Nullable Integer timePeriodSeconds,
      ImmutableList<String> emailAddresses) {
    this.kind = kind;
    this.transactionType = transactionType;
    this.transactionPercentile = transactionPercentile;
    this.minTransactionCount = minTransactionCount;
    this.gaugeName = gaugeName;
    this.gaugeThreshold = gaugeThreshold;
    this.syntheticMonitorId = syntheticMonitorId;
    this.thresholdMillis = thresholdMillis;
    this.timePeriodSeconds = timePeriodSeconds;
    this.emailAddresses = emailAddresses;
    this.initShim = null;
  }

  /**
   * Holds lazily resolved defaults only while the constructor runs. It is volatile so accessors
   * see the null written at the end of construction and switch to the final fields.
   */
  private transient volatile InitShim initShim = new InitShim();

  /**
   * Resolves the transactionType, gaugeName and syntheticMonitorId defaults from AlertConfig's own
   * initializers. Each attribute moves from UNINITIALIZED to INITIALIZING to INITIALIZED. A
   * default initializer may call another accessor on this object, and that call is routed back
   * here instead of reading a final field that is not yet assigned.
   */
  private final class InitShim {
    private static final byte STAGE_INITIALIZING = -1;
    private static final byte STAGE_UNINITIALIZED = 0;
    private static final byte STAGE_INITIALIZED = 1;
    private byte transactionTypeBuildStage = STAGE_UNINITIALIZED;
    private String transactionType;

    String transactionType() {
      // Reaching this while the same attribute is INITIALIZING means its default initializer
      // depends, directly or through others, on itself. Failing here stops unbounded recursion.
      if (transactionTypeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (transactionTypeBuildStage == STAGE_UNINITIALIZED) {
        // The stage is marked before the super call so that a re-entrant call for this attribute
        // is caught by the check above.
        transactionTypeBuildStage = STAGE_INITIALIZING;
        // A default initializer that returns null fails construction with a NullPointerException
        // naming the attribute, so these String attributes are never null.
        this.transactionType = Preconditions.checkNotNull(ImmutableAlertConfig.super.transactionType(), "transactionType");
        transactionTypeBuildStage = STAGE_INITIALIZED;
      }
      return this.transactionType;
    }

    /**
     * A value set on the builder wins. Marking the stage INITIALIZED means the default initializer
     * is never called for this attribute.
     */
    void transactionType(String transactionType) {
      this.transactionType = transactionType;
      transactionTypeBuildStage = STAGE_INITIALIZED;
    }

    private byte gaugeNameBuildStage = STAGE_UNINITIALIZED;
    private String gaugeName;

    String gaugeName() {
      if (gaugeNameBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (gaugeNameBuildStage == STAGE_UNINITIALIZED) {
        gaugeNameBuildStage = STAGE_INITIALIZING;
        this.gaugeName = Preconditions.checkNotNull(ImmutableAlertConfig.super.gaugeName(), "gaugeName");
        gaugeNameBuildStage = STAGE_INITIALIZED;
      }
      return this.gaugeName;
    }

    void gaugeName(String gaugeName) {
      this.gaugeName = gaugeName;
      gaugeNameBuildStage = STAGE_INITIALIZED;
    }

    private byte syntheticMonitorIdBuildStage = STAGE_UNINITIALIZED;
    private String syntheticMonitorId;

    String syntheticMonitorId() {
      if (syntheticMonitorIdBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (syntheticMonitorIdBuildStage == STAGE_UNINITIALIZED) {
        syntheticMonitorIdBuildStage = STAGE_INITIALIZING;
        this.syntheticMonitorId = Preconditions.checkNotNull(ImmutableAlertConfig.super.syntheticMonitorId(), "syntheticMonitorId");
        syntheticMonitorIdBuildStage = STAGE_INITIALIZED;
      }
      return this.syntheticMonitorId;
    }

    void syntheticMonitorId(String syntheticMonitorId) {
      this.syntheticMonitorId = syntheticMonitorId;
      syntheticMonitorIdBuildStage = STAGE_INITIALIZED;
    }

    /**
     * Lists every attribute that is mid-initialization, so the message shows the whole cycle, not
     * only the attribute that detected it.
     */
    private String formatInitCycleMessage() {
      List<String> attributes = Lists.newArrayList();
      if (transactionTypeBuildStage == STAGE_INITIALIZING) attributes.add("transactionType");
      if (gaugeNameBuildStage == STAGE_INITIALIZING) attributes.add("gaugeName");
      if (syntheticMonitorIdBuildStage == STAGE_INITIALIZING) attributes.add("syntheticMonitorId");
      return "Cannot build AlertConfig, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * @return The value of the {@code kind} attribute
   */
  @JsonProperty("kind")
  @Override
  public AlertKind kind() {
    return kind;
  }

  /**
   * @return The value of the {@code transactionType} attribute
   */
  @JsonProperty("transactionType")
  @JsonInclude(Include.NON_EMPTY)
  @Override
  public String transactionType() {
    // A non-null shim means construction is still under way, which happens only when called from a
    // default initializer. The value is resolved through the shim, which also detects cycles.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.transactionType()
        : this.transactionType;
  }

  /**
   * @return The value of the {@code transactionPercentile} attribute
   */
  @JsonProperty("transactionPercentile")
  @Override
  public @Nullable Double transactionPercentile() {
    return transactionPercentile;
  }

  /**
   * @return The value of the {@code minTransactionCount} attribute
   */
  @JsonProperty("minTransactionCount")
  @Override
  public @Nullable Integer minTransactionCount() {
    return minTransactionCount;
  }

  /**
   * @return The value of the {@code gaugeName} attribute
   */
  @JsonProperty("gaugeName")
  @JsonInclude(Include.NON_EMPTY)
  @Override
  public String gaugeName() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.gaugeName()
        : this.gaugeName;
  }

  /**
   * @return The value of the {@code gaugeThreshold} attribute
   */
  @JsonProperty("gaugeThreshold")
  @Override
  public @Nullable Double gaugeThreshold() {
    return gaugeThreshold;
  }

  /**
   * @return The value of the {@code syntheticMonitorId} attribute
   */
  @JsonProperty("syntheticMonitorId")
  @JsonInclude(Include.NON_EMPTY)
  @Override
  public String syntheticMonitorId() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.syntheticMonitorId()
        : this.syntheticMonitorId;
  }

  /**
   * @return The value of the {@code thresholdMillis} attribute
   */
  @JsonProperty("thresholdMillis")
  @Override
  public @Nullable Integer thresholdMillis() {
    return thresholdMillis;
  }

  /**
   * @return The value of the {@code timePeriodSeconds} attribute
   */
  @JsonProperty("timePeriodSeconds")
  @Override
  public @Nullable Integer timePeriodSeconds() {
    return timePeriodSeconds;
  }

  /**
   * @return The value of the {@code emailAddresses} attribute
   */
  @JsonProperty("emailAddresses")
  @Override
  public ImmutableList<String> emailAddresses() {
    return emailAddresses;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AlertConfig#kind() kind} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for kind
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAlertConfig withKind(AlertKind value) {
    // An identity check is enough for an enum. A null value is never equal to the non-null kind,
    // so it reaches checkNotNull and throws.
    if (this.kind == value) return this;
    AlertKind newValue = Preconditions.checkNotNull(value, "kind");
    return new ImmutableAlertConfig(
        newValue,
        this.transactionType,
        this.transactionPercentile,
        this.minTransactionCount,
        this.gaugeName,
        this.gaugeThreshold,
        this.syntheticMonitorId,
        this.thresholdMillis,
        this.timePeriodSeconds,
        this.emailAddresses);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AlertConfig#transactionType() transactionType} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for transactionType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAlertConfig withTransactionType(String value) {
    // equals runs before the null check, so a null value gives false here and then fails in
    // checkNotNull with a NullPointerException. An equal value returns this without allocating.
    if (this.transactionType.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "transactionType");
    return new ImmutableAlertConfig(
        this.kind,
        newValue,
        this.transactionPercentile,
        this.minTransactionCount,
        this.gaugeName,
        this.gaugeThreshold,
        this.syntheticMonitorId,
        this.thresholdMillis,
        this.timePeriodSeconds,
        this.emailAddresses);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AlertConfig#transactionPercentile() transactionPercentile} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for transactionPercentile (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAlertConfig withTransactionPercentile(@Nullable Double value) {
    // Objects.equal relies on Double.equals, so two NaN values count as equal while 0.0 and -0.0
    // do not, and either case creates a copy.
    if (Objects.equal(this.transactionPercentile, value)) return this;
    return new ImmutableAlertConfig(
        this.kind,
        this.transactionType,
        value,
        this.minTransactionCount,
        this.gaugeName,
        this.gaugeThreshold,
        this.syntheticMonitorId,
        this.thresholdMillis,
        this.timePeriodSeconds,
        this.emailAddresses);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AlertConfig#minTransactionCount() minTransactionCount} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for minTransactionCount (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAlertConfig withMinTransactionCount(@Nullable Integer value) {
    if (Objects.equal(this.minTransactionCount, value)) return this;
    return new ImmutableAlertConfig(
        this.kind,
        this.transactionType,
        this.transactionPercentile,
        value,
        this.gaugeName,
        this.gaugeThreshold,
        this.syntheticMonitorId,
        this.thresholdMillis,
        this.timePeriodSeconds,
        this.emailAddresses);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AlertConfig#gaugeName() gaugeName} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for gaugeName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAlertConfig withGaugeName(String value) {
    if (this.gaugeName.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "gaugeName");
    return new ImmutableAlertConfig(
        this.kind,
        this.transactionType,
        this.transactionPercentile,
        this.minTransactionCount,
        newValue,
        this.gaugeThreshold,
        this.syntheticMonitorId,
        this.thresholdMillis,
        this.timePeriodSeconds,
        this.emailAddresses);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AlertConfig#gaugeThreshold() gaugeThreshold} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for gaugeThreshold (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAlertConfig withGaugeThreshold(@Nullable Double value) {
    if (Objects.equal(this.gaugeThreshold, value)) return this;
    return new ImmutableAlertConfig(
        this.kind,
        this.transactionType,
        this.transactionPercentile,
        this.minTransactionCount,
        this.gaugeName,
        value,
        this.syntheticMonitorId,
        this.thresholdMillis,
        this.timePeriodSeconds,
        this.emailAddresses);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AlertConfig#syntheticMonitorId() syntheticMonitorId} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for syntheticMonitorId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAlertConfig withSyntheticMonitorId(String value) {
    if (this.syntheticMonitorId.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "syntheticMonitorId");
    return new ImmutableAlertConfig(
        this.kind,
        this.transactionType,
        this.transactionPercentile,
        this.minTransactionCount,
        this.gaugeName,
        this.gaugeThreshold,
        newValue,
        this.thresholdMillis,
        this.timePeriodSeconds,
        this.emailAddresses);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AlertConfig#thresholdMillis() thresholdMillis} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for thresholdMillis (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAlertConfig withThresholdMillis(@Nullable Integer value) {
    if (Objects.equal(this.thresholdMillis, value)) return this;
    return new ImmutableAlertConfig(
        this.kind,
        this.transactionType,
        this.transactionPercentile,
        this.minTransactionCount,
        this.gaugeName,
        this.gaugeThreshold,
        this.syntheticMonitorId,
        value,
        this.timePeriodSeconds,
        this.emailAddresses);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AlertConfig#timePeriodSeconds() timePeriodSeconds} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for timePeriodSeconds (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAlertConfig withTimePeriodSeconds(@Nullable Integer value) {
    if (Objects.equal(this.timePeriodSeconds, value)) return this;
    return new ImmutableAlertConfig(
        this.kind,
        this.transactionType,
        this.transactionPercentile,
        this.minTransactionCount,
        this.gaugeName,
        this.gaugeThreshold,
        this.syntheticMonitorId,
        this.thresholdMillis,
        value,
        this.emailAddresses);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AlertConfig#emailAddresses() emailAddresses}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAlertConfig withEmailAddresses(String... elements) {
    // There is no equality shortcut, so this always builds a new instance. ImmutableList.copyOf
    // rejects null elements.
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableAlertConfig(
        this.kind,
        this.transactionType,
        this.transactionPercentile,
        this.minTransactionCount,
        this.gaugeName,
        this.gaugeThreshold,
        this.syntheticMonitorId,
        this.thresholdMillis,
        this.timePeriodSeconds,
        newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AlertConfig#emailAddresses() emailAddresses}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of emailAddresses elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAlertConfig withEmailAddresses(Iterable<String> elements) {
    // Only the same list instance short-circuits. An equal but distinct iterable is still copied
    // into a new instance.
    if (this.emailAddresses == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableAlertConfig(
        this.kind,
        this.transactionType,
        this.transactionPercentile,
        this.minTransactionCount,
        this.gaugeName,
        this.gaugeThreshold,
        this.syntheticMonitorId,
        this.thresholdMillis,
        this.timePeriodSeconds,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAlertConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAlertConfig
        && equalTo((ImmutableAlertConfig) another);
  }

  private boolean equalTo(ImmutableAlertConfig another) {
    // The String attributes and kind are never null in a built instance, so plain equals is used
    // for them and null-tolerant Objects.equal only for the nullable numbers.
    return kind.equals(another.kind)
        && transactionType.equals(another.transactionType)
        && Objects.equal(transactionPercentile, another.transactionPercentile)
        && Objects.equal(minTransactionCount, another.minTransactionCount)
        && gaugeName.equals(another.gaugeName)
        && Objects.equal(gaugeThreshold, another.gaugeThreshold)
        && syntheticMonitorId.equals(another.syntheticMonitorId)
        && Objects.equal(thresholdMillis, another.thresholdMillis)
        && Objects.equal(timePeriodSeconds, another.timePeriodSeconds)
        && emailAddresses.equals(another.emailAddresses);
  }

  /**
   * Computes a hash code from attributes: {@code kind}, {@code transactionType}, {@code transactionPercentile}, {@code minTransactionCount}, {@code gaugeName}, {@code gaugeThreshold}, {@code syntheticMonitorId}, {@code thresholdMillis}, {@code timePeriodSeconds}, {@code emailAddresses}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // DJB2-style mixing: h += (h << 5) + x equals h = h * 33 + x, wrapping on int overflow. For
    // example, if kind hashed to 0, h would become 5381 * 33 = 177573 before transactionType is
    // mixed in. Changing the attribute order changes every hash.
    int h = 5381;
    h += (h << 5) + kind.hashCode();
    h += (h << 5) + transactionType.hashCode();
    h += (h << 5) + Objects.hashCode(transactionPercentile);
    h += (h << 5) + Objects.hashCode(minTransactionCount);
    h += (h << 5) + gaugeName.hashCode();
    h += (h << 5) + Objects.hashCode(gaugeThreshold);
    h += (h << 5) + syntheticMonitorId.hashCode();
    h += (h << 5) + Objects.hashCode(thresholdMillis);
    h += (h << 5) + Objects.hashCode(timePeriodSeconds);
    h += (h << 5) + emailAddresses.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AlertConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Null numeric attributes are left out of the output, so an absent value is not printed as
    // null.
    return MoreObjects.toStringHelper("AlertConfig")
        .omitNullValues()
        .add("kind", kind)
        .add("transactionType", transactionType)
        .add("transactionPercentile", transactionPercentile)
        .add("minTransactionCount", minTransactionCount)
        .add("gaugeName", gaugeName)
        .add("gaugeThreshold", gaugeThreshold)
        .add("syntheticMonitorId", syntheticMonitorId)
        .add("thresholdMillis", thresholdMillis)
        .add("timePeriodSeconds", timePeriodSeconds)
        .add("emailAddresses", emailAddresses)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AlertConfig {
    @Nullable AlertKind kind;
    @Nullable String transactionType;
    @Nullable Double transactionPercentile;
    @Nullable Integer minTransactionCount;
    @Nullable String gaugeName;
    @Nullable Double gaugeThreshold;
    @Nullable String syntheticMonitorId;
    @Nullable Integer thresholdMillis;
    @Nullable Integer timePeriodSeconds;
    /**
     * Starts empty so a JSON document without emailAddresses yields an empty list rather than
     * null.
     */
    ImmutableList<String> emailAddresses = ImmutableList.of();
    @JsonProperty("kind")
    public void setKind(AlertKind kind) {
      this.kind = kind;
    }
    @JsonProperty("transactionType")
    @JsonInclude(Include.NON_EMPTY)
    public void setTransactionType(String transactionType) {
      this.transactionType = transactionType;
    }
    @JsonProperty("transactionPercentile")
    public void setTransactionPercentile(@Nullable Double transactionPercentile) {
      this.transactionPercentile = transactionPercentile;
    }
    @JsonProperty("minTransactionCount")
    public void setMinTransactionCount(@Nullable Integer minTransactionCount) {
      this.minTransactionCount = minTransactionCount;
    }
    @JsonProperty("gaugeName")
    @JsonInclude(Include.NON_EMPTY)
    public void setGaugeName(String gaugeName) {
      this.gaugeName = gaugeName;
    }
    @JsonProperty("gaugeThreshold")
    public void setGaugeThreshold(@Nullable Double gaugeThreshold) {
      this.gaugeThreshold = gaugeThreshold;
    }
    @JsonProperty("syntheticMonitorId")
    @JsonInclude(Include.NON_EMPTY)
    public void setSyntheticMonitorId(String syntheticMonitorId) {
      this.syntheticMonitorId = syntheticMonitorId;
    }
    @JsonProperty("thresholdMillis")
    public void setThresholdMillis(@Nullable Integer thresholdMillis) {
      this.thresholdMillis = thresholdMillis;
    }
    @JsonProperty("timePeriodSeconds")
    public void setTimePeriodSeconds(@Nullable Integer timePeriodSeconds) {
      this.timePeriodSeconds = timePeriodSeconds;
    }
    @JsonProperty("emailAddresses")
    public void setEmailAddresses(ImmutableList<String> emailAddresses) {
      this.emailAddresses = emailAddresses;
    }
    @Override
    public AlertKind kind() { throw new UnsupportedOperationException(); }
    @Override
    public String transactionType() { throw new UnsupportedOperationException(); }
    @Override
    public Double transactionPercentile() { throw new UnsupportedOperationException(); }
    @Override
    public Integer minTransactionCount() { throw new UnsupportedOperationException(); }
    @Override
    public String gaugeName() { throw new UnsupportedOperationException(); }
    @Override
    public Double gaugeThreshold() { throw new UnsupportedOperationException(); }
    @Override
    public String syntheticMonitorId() { throw new UnsupportedOperationException(); }
    @Override
    public Integer thresholdMillis() { throw new UnsupportedOperationException(); }
    @Override
    public Integer timePeriodSeconds() { throw new UnsupportedOperationException(); }
    @Override
    public ImmutableList<String> emailAddresses() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAlertConfig fromJson(Json json) {
    // Only non-null JSON values are forwarded. Absent strings then fall back to AlertConfig's
    // defaults, and absent numbers stay null. A document without kind makes build throw
    // IllegalStateException.
    ImmutableAlertConfig.Builder builder = ImmutableAlertConfig.builder();
    if (json.kind != null) {
      builder.kind(json.kind);
    }
    if (json.transactionType != null) {
      builder.transactionType(json.transactionType);
    }
    if (json.transactionPercentile != null) {
      builder.transactionPercentile(json.transactionPercentile);
    }
    if (json.minTransactionCount != null) {
      builder.minTransactionCount(json.minTransactionCount);
    }
    if (json.gaugeName != null) {
      builder.gaugeName(json.gaugeName);
    }
    if (json.gaugeThreshold != null) {
      builder.gaugeThreshold(json.gaugeThreshold);
    }
    if (json.syntheticMonitorId != null) {
      builder.syntheticMonitorId(json.syntheticMonitorId);
    }
    if (json.thresholdMillis != null) {
      builder.thresholdMillis(json.thresholdMillis);
    }
    if (json.timePeriodSeconds != null) {
      builder.timePeriodSeconds(json.timePeriodSeconds);
    }
    // Jackson can set this field to null through the setter when the JSON holds an explicit null,
    // so the guard keeps the list empty in that case.
    if (json.emailAddresses != null) {
      builder.addAllEmailAddresses(json.emailAddresses);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AlertConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AlertConfig instance
   */
  public static ImmutableAlertConfig copyOf(AlertConfig instance) {
    // Returning the same instance is correct because every ImmutableAlertConfig is already
    // immutable. Any other implementation is read once through its accessors.
    if (instance instanceof ImmutableAlertConfig) {
      return (ImmutableAlertConfig) instance;
    }
    return ImmutableAlertConfig.builder()
        .copyFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAlertConfig ImmutableAlertConfig}.
   * <pre>
   * ImmutableAlertConfig.builder()
   *    .kind(org.galrora.agent.shaded.galrora.wire.api.model.AgentConfigOuterClass.AgentConfig.AlertConfig.AlertKind) // required {@link AlertConfig#kind() kind}
   *    .transactionType(String) // optional {@link AlertConfig#transactionType() transactionType}
   *    .transactionPercentile(Double | null) // nullable {@link AlertConfig#transactionPercentile() transactionPercentile}
   *    .minTransactionCount(Integer | null) // nullable {@link AlertConfig#minTransactionCount() minTransactionCount}
   *    .gaugeName(String) // optional {@link AlertConfig#gaugeName() gaugeName}
   *    .gaugeThreshold(Double | null) // nullable {@link AlertConfig#gaugeThreshold() gaugeThreshold}
   *    .syntheticMonitorId(String) // optional {@link AlertConfig#syntheticMonitorId() syntheticMonitorId}
   *    .thresholdMillis(Integer | null) // nullable {@link AlertConfig#thresholdMillis() thresholdMillis}
   *    .timePeriodSeconds(Integer | null) // nullable {@link AlertConfig#timePeriodSeconds() timePeriodSeconds}
   *    .addEmailAddresses|addAllEmailAddresses(String) // {@link AlertConfig#emailAddresses() emailAddresses} elements
   *    .build();
   * </pre>
   * @return A new ImmutableAlertConfig builder
   */
  public static ImmutableAlertConfig.Builder builder() {
    return new ImmutableAlertConfig.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAlertConfig ImmutableAlertConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Each required attribute owns one bit in initBits. Only kind is required, so the mask starts
     * with that single bit set and build succeeds only when the bit has been cleared.
     */
    private static final long INIT_BIT_KIND = 0x1L;
    private long initBits = 0x1L;

    private @Nullable AlertKind kind;
    private @Nullable String transactionType;
    private @Nullable Double transactionPercentile;
    private @Nullable Integer minTransactionCount;
    private @Nullable String gaugeName;
    private @Nullable Double gaugeThreshold;
    private @Nullable String syntheticMonitorId;
    private @Nullable Integer thresholdMillis;
    private @Nullable Integer timePeriodSeconds;
    private ImmutableList.Builder<String> emailAddresses = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AlertConfig} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder copyFrom(AlertConfig instance) {
      // Nullable values are copied only when non-null, so a null in the source keeps whatever the
      // builder already holds rather than clearing it. The email addresses are appended to any
      // already added.
      Preconditions.checkNotNull(instance, "instance");
      kind(instance.kind());
      transactionType(instance.transactionType());
      @Nullable Double transactionPercentileValue = instance.transactionPercentile();
      if (transactionPercentileValue != null) {
        transactionPercentile(transactionPercentileValue);
      }
      @Nullable Integer minTransactionCountValue = instance.minTransactionCount();
      if (minTransactionCountValue != null) {
        minTransactionCount(minTransactionCountValue);
      }
      gaugeName(instance.gaugeName());
      @Nullable Double gaugeThresholdValue = instance.gaugeThreshold();
      if (gaugeThresholdValue != null) {
        gaugeThreshold(gaugeThresholdValue);
      }
      syntheticMonitorId(instance.syntheticMonitorId());
      @Nullable Integer thresholdMillisValue = instance.thresholdMillis();
      if (thresholdMillisValue != null) {
        thresholdMillis(thresholdMillisValue);
      }
      @Nullable Integer timePeriodSecondsValue = instance.timePeriodSeconds();
      if (timePeriodSecondsValue != null) {
        timePeriodSeconds(timePeriodSecondsValue);
      }
      addAllEmailAddresses(instance.emailAddresses());
      return this;
    }

    /**
     * Initializes the value for the {@link AlertConfig#kind() kind} attribute.
     * @param kind The value for kind 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder kind(AlertKind kind) {
      this.kind = Preconditions.checkNotNull(kind, "kind");
      // Clearing the bit records that kind was supplied. Setting kind again keeps the bit cleared,
      // and the last value wins.
      initBits &= ~INIT_BIT_KIND;
      return this;
    }

    /**
     * Initializes the value for the {@link AlertConfig#transactionType() transactionType} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AlertConfig#transactionType() transactionType}.</em>
     * @param transactionType The value for transactionType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder transactionType(String transactionType) {
      // Null is rejected here. Leaving the attribute unset, not passing null, is how the default
      // initializer is selected.
      this.transactionType = Preconditions.checkNotNull(transactionType, "transactionType");
      return this;
    }

    /**
     * Initializes the value for the {@link AlertConfig#transactionPercentile() transactionPercentile} attribute.
     * @param transactionPercentile The value for transactionPercentile (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder transactionPercentile(@Nullable Double transactionPercentile) {
      this.transactionPercentile = transactionPercentile;
      return this;
    }

    /**
     * Initializes the value for the {@link AlertConfig#minTransactionCount() minTransactionCount} attribute.
     * @param minTransactionCount The value for minTransactionCount (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder minTransactionCount(@Nullable Integer minTransactionCount) {
      this.minTransactionCount = minTransactionCount;
      return this;
    }

    /**
     * Initializes the value for the {@link AlertConfig#gaugeName() gaugeName} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AlertConfig#gaugeName() gaugeName}.</em>
     * @param gaugeName The value for gaugeName 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder gaugeName(String gaugeName) {
      this.gaugeName = Preconditions.checkNotNull(gaugeName, "gaugeName");
      return this;
    }

    /**
     * Initializes the value for the {@link AlertConfig#gaugeThreshold() gaugeThreshold} attribute.
     * @param gaugeThreshold The value for gaugeThreshold (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder gaugeThreshold(@Nullable Double gaugeThreshold) {
      this.gaugeThreshold = gaugeThreshold;
      return this;
    }

    /**
     * Initializes the value for the {@link AlertConfig#syntheticMonitorId() syntheticMonitorId} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AlertConfig#syntheticMonitorId() syntheticMonitorId}.</em>
     * @param syntheticMonitorId The value for syntheticMonitorId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder syntheticMonitorId(String syntheticMonitorId) {
      this.syntheticMonitorId = Preconditions.checkNotNull(syntheticMonitorId, "syntheticMonitorId");
      return this;
    }

    /**
     * Initializes the value for the {@link AlertConfig#thresholdMillis() thresholdMillis} attribute.
     * @param thresholdMillis The value for thresholdMillis (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder thresholdMillis(@Nullable Integer thresholdMillis) {
      this.thresholdMillis = thresholdMillis;
      return this;
    }

    /**
     * Initializes the value for the {@link AlertConfig#timePeriodSeconds() timePeriodSeconds} attribute.
     * @param timePeriodSeconds The value for timePeriodSeconds (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder timePeriodSeconds(@Nullable Integer timePeriodSeconds) {
      this.timePeriodSeconds = timePeriodSeconds;
      return this;
    }

    /**
     * Adds one element to {@link AlertConfig#emailAddresses() emailAddresses} list.
     * @param element A emailAddresses element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addEmailAddresses(String element) {
      // ImmutableList.Builder rejects a null element at this point, so the failure appears here
      // instead of at build time.
      this.emailAddresses.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AlertConfig#emailAddresses() emailAddresses} list.
     * @param elements An array of emailAddresses elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addEmailAddresses(String... elements) {
      this.emailAddresses.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link AlertConfig#emailAddresses() emailAddresses} list.
     * @param elements An iterable of emailAddresses elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder emailAddresses(Iterable<String> elements) {
      // Replaces the builder rather than clearing it, which discards earlier additions. This is
      // the only way to remove elements already added.
      this.emailAddresses = ImmutableList.builder();
      return addAllEmailAddresses(elements);
    }

    /**
     * Adds elements to {@link AlertConfig#emailAddresses() emailAddresses} list.
     * @param elements An iterable of emailAddresses elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllEmailAddresses(Iterable<String> elements) {
      this.emailAddresses.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableAlertConfig ImmutableAlertConfig}.
     * @return An immutable instance of AlertConfig
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableAlertConfig build() {
      // The check runs before construction, so a missing kind never reaches the constructor or the
      // default initializers.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Default initializers for unset strings run inside this constructor, so build can also fail
      // with NullPointerException or a cycle IllegalStateException from the shim.
      return new ImmutableAlertConfig(this);
    }

    /**
     * Names each required attribute whose bit is still set. Currently that can only be kind.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_KIND) != 0) attributes.add("kind");
      return "Cannot build AlertConfig, some of required attributes are not set " + attributes;
    }
  }
}
