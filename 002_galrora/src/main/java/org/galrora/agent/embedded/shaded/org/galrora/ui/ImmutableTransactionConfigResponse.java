package org.galrora.agent.embedded.shaded.org.galrora.ui;

import java.util.List;

import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonAutoDetect;
import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonCreator;
import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonProperty;
import org.galrora.agent.shaded.com.google.common.base.MoreObjects;
import org.galrora.agent.shaded.com.google.common.base.Preconditions;
import org.galrora.agent.shaded.com.google.common.collect.ImmutableList;
import org.galrora.agent.shaded.com.google.common.collect.Lists;
import org.galrora.agent.shaded.javax.annotation.Nullable;
import org.galrora.agent.shaded.javax.annotation.ParametersAreNonnullByDefault;
import org.galrora.agent.shaded.javax.annotation.concurrent.Immutable;
import org.galrora.agent.shaded.javax.annotation.concurrent.NotThreadSafe;

/**
 * Value holder for the transaction config response. Every field is non-null because instances come
 * only from the builder or the with* methods, and both reject null. That is why equals, hashCode
 * and the accessors never check for null.
 */
@ParametersAreNonnullByDefault
@Immutable
final class ImmutableTransactionConfigResponse implements ConfigJsonService.TransactionConfigResponse {
  private final ImmutableTransactionConfigDto config;
  private final String defaultTransactionType;
  private final ImmutableList<String> allTransactionTypes;

  /**
   * Private, so all construction goes through the builder or the with* copies, which check
   * arguments before they get here.
   */
  private ImmutableTransactionConfigResponse(
      ImmutableTransactionConfigDto config,
      String defaultTransactionType,
      ImmutableList<String> allTransactionTypes) {
    this.config = config;
    this.defaultTransactionType = defaultTransactionType;
    this.allTransactionTypes = allTransactionTypes;
  }

  /**
   * @return The value of the {@code config} attribute
   */
  @JsonProperty("config")
  @Override
  public ImmutableTransactionConfigDto config() {
    return config;
  }

  /**
   * @return The value of the {@code defaultTransactionType} attribute
   */
  @JsonProperty("defaultTransactionType")
  @Override
  public String defaultTransactionType() {
    return defaultTransactionType;
  }

  /**
   * @return The value of the {@code allTransactionTypes} attribute
   */
  @JsonProperty("allTransactionTypes")
  @Override
  public ImmutableList<String> allTransactionTypes() {
    return allTransactionTypes;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ConfigJsonService.TransactionConfigResponse#config() config} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for config
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTransactionConfigResponse withConfig(ImmutableTransactionConfigDto value) {
    // Compares references, not contents. An equal but distinct config object still produces a new
    // instance. A null value falls through to the check below.
    if (this.config == value) return this;
    // Throws NullPointerException with the message "config" when value is null.
    ImmutableTransactionConfigDto newValue = Preconditions.checkNotNull(value, "config");
    return new ImmutableTransactionConfigResponse(newValue, this.defaultTransactionType, this.allTransactionTypes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ConfigJsonService.TransactionConfigResponse#defaultTransactionType() defaultTransactionType} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for defaultTransactionType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTransactionConfigResponse withDefaultTransactionType(String value) {
    // This equals call runs on the stored value, which is never null. So a null argument returns
    // false here and is then rejected by the null check.
    if (this.defaultTransactionType.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "defaultTransactionType");
    return new ImmutableTransactionConfigResponse(this.config, newValue, this.allTransactionTypes);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link ConfigJsonService.TransactionConfigResponse#allTransactionTypes() allTransactionTypes}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTransactionConfigResponse withAllTransactionTypes(String... elements) {
    // Always builds a new list and instance, with no short-circuit. Guava's ImmutableList.copyOf
    // throws NullPointerException if any element is null.
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTransactionConfigResponse(this.config, this.defaultTransactionType, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link ConfigJsonService.TransactionConfigResponse#allTransactionTypes() allTransactionTypes}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of allTransactionTypes elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTransactionConfigResponse withAllTransactionTypes(Iterable<String> elements) {
    // Only returns this when handed the exact list object this instance holds. Any other iterable,
    // even with equal contents, is copied.
    if (this.allTransactionTypes == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTransactionConfigResponse(this.config, this.defaultTransactionType, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTransactionConfigResponse} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    // The instanceof test means a Json holder or any other implementation of the interface is
    // never equal, even with matching values.
    if (this == another) return true;
    return another instanceof ImmutableTransactionConfigResponse
        && equalTo((ImmutableTransactionConfigResponse) another);
  }

  private boolean equalTo(ImmutableTransactionConfigResponse another) {
    // No null guards are needed because every field is non-null by construction.
    return config.equals(another.config)
        && defaultTransactionType.equals(another.defaultTransactionType)
        && allTransactionTypes.equals(another.allTransactionTypes);
  }

  /**
   * Computes a hash code from attributes: {@code config}, {@code defaultTransactionType}, {@code allTransactionTypes}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + next field hash, since h + (h << 5) is h * 33. With a config
    // hash of 7, the first step gives 5381 * 33 + 7 = 177580. Int overflow wraps silently, which
    // is acceptable for a hash.
    int h = 5381;
    h += (h << 5) + config.hashCode();
    h += (h << 5) + defaultTransactionType.hashCode();
    h += (h << 5) + allTransactionTypes.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code TransactionConfigResponse} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TransactionConfigResponse")
        .omitNullValues()
        .add("config", config)
        .add("defaultTransactionType", defaultTransactionType)
        .add("allTransactionTypes", allTransactionTypes)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements ConfigJsonService.TransactionConfigResponse {
    /**
     * Jackson fills these through the setters only, because field auto-detection is turned off. A
     * key missing from the JSON leaves its default value here.
     */
    @Nullable ImmutableTransactionConfigDto config;
    @Nullable String defaultTransactionType;
    /**
     * Defaults to an empty list, so a missing key yields no types. An explicit JSON null sets the
     * field to null, which fromJson then skips, so that case also ends up empty.
     */
    @Nullable List<String> allTransactionTypes = ImmutableList.of();
    @JsonProperty("config")
    public void setConfig(ImmutableTransactionConfigDto config) {
      this.config = config;
    }
    @JsonProperty("defaultTransactionType")
    public void setDefaultTransactionType(String defaultTransactionType) {
      this.defaultTransactionType = defaultTransactionType;
    }
    @JsonProperty("allTransactionTypes")
    public void setAllTransactionTypes(List<String> allTransactionTypes) {
      this.allTransactionTypes = allTransactionTypes;
    }
    /**
     * These accessors exist only to satisfy the interface. Binding never reads through them, so
     * any call is a misuse and throws.
     */
    @Override
    public ImmutableTransactionConfigDto config() { throw new UnsupportedOperationException(); }
    @Override
    public String defaultTransactionType() { throw new UnsupportedOperationException(); }
    @Override
    public List<String> allTransactionTypes() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTransactionConfigResponse fromJson(Json json) {
    // Required values that are null or absent are simply not set, so build() throws
    // IllegalStateException naming them, rather than producing an instance with null fields.
    Builder builder = ImmutableTransactionConfigResponse.builder();
    if (json.config != null) {
      builder.config(json.config);
    }
    if (json.defaultTransactionType != null) {
      builder.defaultTransactionType(json.defaultTransactionType);
    }
    // The null guard covers an explicit JSON null. Without it, addAll would throw
    // NullPointerException instead of producing an empty list.
    if (json.allTransactionTypes != null) {
      builder.addAllAllTransactionTypes(json.allTransactionTypes);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ConfigJsonService.TransactionConfigResponse} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TransactionConfigResponse instance
   */
  public static ImmutableTransactionConfigResponse copyOf(ConfigJsonService.TransactionConfigResponse instance) {
    // An instance of this class is already immutable, so it is returned without copying. Any other
    // implementation is rebuilt through its accessors.
    if (instance instanceof ImmutableTransactionConfigResponse) {
      return (ImmutableTransactionConfigResponse) instance;
    }
    return ImmutableTransactionConfigResponse.builder()
        .copyFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link org.galrora.agent.embedded.shaded.org.galrora.ui.ImmutableTransactionConfigResponse ImmutableTransactionConfigResponse}.
   * <pre>
   * ImmutableTransactionConfigResponse.builder()
   *    .config(org.galrora.agent.embedded.shaded.org.galrora.ui.ImmutableTransactionConfigDto) // required {@link ConfigJsonService.TransactionConfigResponse#config() config}
   *    .defaultTransactionType(String) // required {@link ConfigJsonService.TransactionConfigResponse#defaultTransactionType() defaultTransactionType}
   *    .addAllTransactionTypes|addAllAllTransactionTypes(String) // {@link ConfigJsonService.TransactionConfigResponse#allTransactionTypes() allTransactionTypes} elements
   *    .build();
   * </pre>
   * @return A new ImmutableTransactionConfigResponse builder
   */
  public static ImmutableTransactionConfigResponse.Builder builder() {
    return new ImmutableTransactionConfigResponse.Builder();
  }

  /**
   * Builds instances of type {@link org.galrora.agent.embedded.shaded.org.galrora.ui.ImmutableTransactionConfigResponse ImmutableTransactionConfigResponse}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Each required attribute owns one bit. The bit is cleared when that attribute is set, so
     * initBits is 0 only once both are present.
     */
    private static final long INIT_BIT_CONFIG = 0x1L;
    private static final long INIT_BIT_DEFAULT_TRANSACTION_TYPE = 0x2L;
    /**
     * Starts at 0x3, meaning both required bits are outstanding. For example, setting only config
     * leaves 0x2, and build() then reports defaultTransactionType as missing.
     */
    private long initBits = 0x3L;

    private @Nullable ImmutableTransactionConfigDto config;
    private @Nullable String defaultTransactionType;
    private ImmutableList.Builder<String> allTransactionTypes = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code org.galrora.agent.embedded.shaded.org.galrora.ui.ConfigJsonService.TransactionConfigResponse} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder copyFrom(ConfigJsonService.TransactionConfigResponse instance) {
      // Fails fast with NullPointerException before any builder state is touched.
      Preconditions.checkNotNull(instance, "instance");
      config(instance.config());
      defaultTransactionType(instance.defaultTransactionType());
      // Appends to whatever types the builder already holds instead of replacing them. Calling
      // copyFrom twice therefore duplicates every type.
      addAllAllTransactionTypes(instance.allTransactionTypes());
      return this;
    }

    /**
     * Initializes the value for the {@link ConfigJsonService.TransactionConfigResponse#config() config} attribute.
     * @param config The value for config 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder config(ImmutableTransactionConfigDto config) {
      // Null is rejected here, so a cleared bit always means a non-null value is stored.
      this.config = Preconditions.checkNotNull(config, "config");
      initBits &= ~INIT_BIT_CONFIG;
      return this;
    }

    /**
     * Initializes the value for the {@link ConfigJsonService.TransactionConfigResponse#defaultTransactionType() defaultTransactionType} attribute.
     * @param defaultTransactionType The value for defaultTransactionType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder defaultTransactionType(String defaultTransactionType) {
      this.defaultTransactionType = Preconditions.checkNotNull(defaultTransactionType, "defaultTransactionType");
      initBits &= ~INIT_BIT_DEFAULT_TRANSACTION_TYPE;
      return this;
    }

    /**
     * Adds one element to {@link ConfigJsonService.TransactionConfigResponse#allTransactionTypes() allTransactionTypes} list.
     * @param element A allTransactionTypes element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllTransactionTypes(String element) {
      // Guava's ImmutableList.Builder rejects null elements with NullPointerException.
      this.allTransactionTypes.add(element);
      return this;
    }

    /**
     * Adds elements to {@link ConfigJsonService.TransactionConfigResponse#allTransactionTypes() allTransactionTypes} list.
     * @param elements An array of allTransactionTypes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllTransactionTypes(String... elements) {
      this.allTransactionTypes.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link ConfigJsonService.TransactionConfigResponse#allTransactionTypes() allTransactionTypes} list.
     * @param elements An iterable of allTransactionTypes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder allTransactionTypes(Iterable<String> elements) {
      // Swaps in a fresh builder so earlier additions are dropped, then reuses the append path.
      this.allTransactionTypes = ImmutableList.builder();
      return addAllAllTransactionTypes(elements);
    }

    /**
     * Adds elements to {@link ConfigJsonService.TransactionConfigResponse#allTransactionTypes() allTransactionTypes} list.
     * @param elements An iterable of allTransactionTypes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllAllTransactionTypes(Iterable<String> elements) {
      this.allTransactionTypes.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link org.galrora.agent.embedded.shaded.org.galrora.ui.ImmutableTransactionConfigResponse ImmutableTransactionConfigResponse}.
     * @return An immutable instance of TransactionConfigResponse
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTransactionConfigResponse build() {
      // Any set bit means a required attribute was never supplied. The instance is refused so that
      // the non-null invariant on every field holds.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTransactionConfigResponse(config, defaultTransactionType, allTransactionTypes.build());
    }

    /**
     * Lists only the attributes whose bits are still set, for example "[config,
     * defaultTransactionType]" when neither was given.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_CONFIG) != 0) attributes.add("config");
      if ((initBits & INIT_BIT_DEFAULT_TRANSACTION_TYPE) != 0) attributes.add("defaultTransactionType");
      return "Cannot build TransactionConfigResponse, some of required attributes are not set " + attributes;
    }
  }
}
