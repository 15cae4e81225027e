package org.galrora.agent.embedded.shaded.org.galrora.ui;

import java.util.List;

import org.galrora.agent.embedded.shaded.org.galrora.common2.repo.GaugeValueRepository;
import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonAutoDetect;
import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonCreator;
import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonProperty;
import org.galrora.agent.shaded.com.google.common.base.MoreObjects;
import org.galrora.agent.shaded.com.google.common.base.Preconditions;
import org.galrora.agent.shaded.com.google.common.collect.ImmutableList;
import org.galrora.agent.shaded.javax.annotation.Nullable;
import org.galrora.agent.shaded.javax.annotation.ParametersAreNonnullByDefault;
import org.galrora.agent.shaded.javax.annotation.concurrent.Immutable;
import org.galrora.agent.shaded.javax.annotation.concurrent.NotThreadSafe;

/**
 * Value holder for transaction types and gauges. Both lists are always non-null, so equals and
 * hashCode do no null checks. Either list may be empty.
 */
@ParametersAreNonnullByDefault
@Immutable
final class ImmutableTransactionTypesAndGaugesReponse implements ReportJsonService.TransactionTypesAndGaugesReponse {
  private final ImmutableList<String> transactionTypes;
  private final ImmutableList<GaugeValueRepository.Gauge> gauges;

  /**
   * Private, so the lists arrive only from the builder or the with* copies. Those always hand over
   * Guava immutable lists, so no caller can mutate them afterwards.
   */
  private ImmutableTransactionTypesAndGaugesReponse(
      ImmutableList<String> transactionTypes,
      ImmutableList<GaugeValueRepository.Gauge> gauges) {
    this.transactionTypes = transactionTypes;
    this.gauges = gauges;
  }

  /**
   * @return The value of the {@code transactionTypes} attribute
   */
  @JsonProperty("transactionTypes")
  @Override
  public ImmutableList<String> transactionTypes() {
    return transactionTypes;
  }

  /**
   * @return The value of the {@code gauges} attribute
   */
  @JsonProperty("gauges")
  @Override
  public ImmutableList<GaugeValueRepository.Gauge> gauges() {
    return gauges;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link ReportJsonService.TransactionTypesAndGaugesReponse#transactionTypes() transactionTypes}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTransactionTypesAndGaugesReponse withTransactionTypes(String... elements) {
    // Always copies into a new instance with no identity check. A null element makes
    // ImmutableList.copyOf throw NullPointerException.
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTransactionTypesAndGaugesReponse(newValue, this.gauges);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link ReportJsonService.TransactionTypesAndGaugesReponse#transactionTypes() transactionTypes}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of transactionTypes elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTransactionTypesAndGaugesReponse withTransactionTypes(Iterable<String> elements) {
    // Only returns this for the exact list object already held. An equal but separate iterable is
    // copied into a new instance.
    if (this.transactionTypes == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTransactionTypesAndGaugesReponse(newValue, this.gauges);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link ReportJsonService.TransactionTypesAndGaugesReponse#gauges() gauges}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTransactionTypesAndGaugesReponse withGauges(GaugeValueRepository.Gauge... elements) {
    // Same as for transaction types: always a fresh copy, and null elements are rejected.
    ImmutableList<GaugeValueRepository.Gauge> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTransactionTypesAndGaugesReponse(this.transactionTypes, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link ReportJsonService.TransactionTypesAndGaugesReponse#gauges() gauges}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of gauges elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTransactionTypesAndGaugesReponse withGauges(Iterable<? extends GaugeValueRepository.Gauge> elements) {
    // The wildcard lets a list of a Gauge subtype be passed. copyOf widens it to the declared
    // element type.
    if (this.gauges == elements) return this;
    ImmutableList<GaugeValueRepository.Gauge> newValue = ImmutableList.copyOf(elements);
    return new ImmutableTransactionTypesAndGaugesReponse(this.transactionTypes, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTransactionTypesAndGaugesReponse} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    // Requires this exact class, so the Json holder or other implementations never compare equal.
    if (this == another) return true;
    return another instanceof ImmutableTransactionTypesAndGaugesReponse
        && equalTo((ImmutableTransactionTypesAndGaugesReponse) another);
  }

  /**
   * Order matters in both lists: the same elements in a different order are unequal.
   */
  private boolean equalTo(ImmutableTransactionTypesAndGaugesReponse another) {
    return transactionTypes.equals(another.transactionTypes)
        && gauges.equals(another.gauges);
  }

  /**
   * Computes a hash code from attributes: {@code transactionTypes}, {@code gauges}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step is h = h * 33 + next list hash. With an empty transactionTypes list (hash 1), h
    // becomes 5381 * 33 + 1 = 177574 before gauges are added. Overflow wraps.
    int h = 5381;
    h += (h << 5) + transactionTypes.hashCode();
    h += (h << 5) + gauges.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code TransactionTypesAndGaugesReponse} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TransactionTypesAndGaugesReponse")
        .omitNullValues()
        .add("transactionTypes", transactionTypes)
        .add("gauges", gauges)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements ReportJsonService.TransactionTypesAndGaugesReponse {
    /**
     * Both default to empty, so an absent key produces an empty list. An explicit JSON null sets
     * the field to null, which fromJson skips.
     */
    @Nullable List<String> transactionTypes = ImmutableList.of();
    @Nullable List<GaugeValueRepository.Gauge> gauges = ImmutableList.of();
    @JsonProperty("transactionTypes")
    public void setTransactionTypes(List<String> transactionTypes) {
      this.transactionTypes = transactionTypes;
    }
    @JsonProperty("gauges")
    public void setGauges(List<GaugeValueRepository.Gauge> gauges) {
      this.gauges = gauges;
    }
    /**
     * These exist only to satisfy the interface. Jackson binds through the setters, so calling
     * them throws.
     */
    @Override
    public List<String> transactionTypes() { throw new UnsupportedOperationException(); }
    @Override
    public List<GaugeValueRepository.Gauge> gauges() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTransactionTypesAndGaugesReponse fromJson(Json json) {
    // There are no required attributes here, so build() never fails. A JSON object with neither
    // key yields two empty lists.
    ImmutableTransactionTypesAndGaugesReponse.Builder builder = ImmutableTransactionTypesAndGaugesReponse.builder();
    // Guards against an explicit JSON null, which addAll would otherwise reject with
    // NullPointerException.
    if (json.transactionTypes != null) {
      builder.addAllTransactionTypes(json.transactionTypes);
    }
    if (json.gauges != null) {
      builder.addAllGauges(json.gauges);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ReportJsonService.TransactionTypesAndGaugesReponse} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TransactionTypesAndGaugesReponse instance
   */
  public static ImmutableTransactionTypesAndGaugesReponse copyOf(ReportJsonService.TransactionTypesAndGaugesReponse instance) {
    // Returns an existing instance of this class without copying. Other implementations are
    // rebuilt from their accessors.
    if (instance instanceof ImmutableTransactionTypesAndGaugesReponse) {
      return (ImmutableTransactionTypesAndGaugesReponse) instance;
    }
    return ImmutableTransactionTypesAndGaugesReponse.builder()
        .copyFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link org.galrora.agent.embedded.shaded.org.galrora.ui.ImmutableTransactionTypesAndGaugesReponse ImmutableTransactionTypesAndGaugesReponse}.
   * <pre>
   * ImmutableTransactionTypesAndGaugesReponse.builder()
   *    .addTransactionTypes|addAllTransactionTypes(String) // {@link ReportJsonService.TransactionTypesAndGaugesReponse#transactionTypes() transactionTypes} elements
   *    .addGauges|addAllGauges(org.galrora.agent.embedded.shaded.org.galrora.common2.repo.GaugeValueRepository.Gauge) // {@link ReportJsonService.TransactionTypesAndGaugesReponse#gauges() gauges} elements
   *    .build();
   * </pre>
   * @return A new ImmutableTransactionTypesAndGaugesReponse builder
   */
  public static ImmutableTransactionTypesAndGaugesReponse.Builder builder() {
    return new ImmutableTransactionTypesAndGaugesReponse.Builder();
  }

  /**
   * Builds instances of type {@link org.galrora.agent.embedded.shaded.org.galrora.ui.ImmutableTransactionTypesAndGaugesReponse ImmutableTransactionTypesAndGaugesReponse}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * No init bits are needed because neither list is required. An untouched builder builds two
     * empty lists.
     */
    private ImmutableList.Builder<String> transactionTypes = ImmutableList.builder();
    private ImmutableList.Builder<GaugeValueRepository.Gauge> gauges = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code org.galrora.agent.embedded.shaded.org.galrora.ui.ReportJsonService.TransactionTypesAndGaugesReponse} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder copyFrom(ReportJsonService.TransactionTypesAndGaugesReponse instance) {
      // Throws NullPointerException before anything is appended.
      Preconditions.checkNotNull(instance, "instance");
      // Appends to any elements already added. Calling copyFrom on a non-empty builder
      // concatenates rather than replaces.
      addAllTransactionTypes(instance.transactionTypes());
      addAllGauges(instance.gauges());
      return this;
    }

    /**
     * Adds one element to {@link ReportJsonService.TransactionTypesAndGaugesReponse#transactionTypes() transactionTypes} list.
     * @param element A transactionTypes element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addTransactionTypes(String element) {
      // Guava's ImmutableList.Builder throws NullPointerException on a null element.
      this.transactionTypes.add(element);
      return this;
    }

    /**
     * Adds elements to {@link ReportJsonService.TransactionTypesAndGaugesReponse#transactionTypes() transactionTypes} list.
     * @param elements An array of transactionTypes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addTransactionTypes(String... elements) {
      this.transactionTypes.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link ReportJsonService.TransactionTypesAndGaugesReponse#transactionTypes() transactionTypes} list.
     * @param elements An iterable of transactionTypes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder transactionTypes(Iterable<String> elements) {
      // Replaces the builder to discard earlier additions, then appends the new elements.
      this.transactionTypes = ImmutableList.builder();
      return addAllTransactionTypes(elements);
    }

    /**
     * Adds elements to {@link ReportJsonService.TransactionTypesAndGaugesReponse#transactionTypes() transactionTypes} list.
     * @param elements An iterable of transactionTypes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllTransactionTypes(Iterable<String> elements) {
      this.transactionTypes.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link ReportJsonService.TransactionTypesAndGaugesReponse#gauges() gauges} list.
     * @param element A gauges element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addGauges(GaugeValueRepository.Gauge element) {
      this.gauges.add(element);
      return this;
    }

    /**
     * Adds elements to {@link ReportJsonService.TransactionTypesAndGaugesReponse#gauges() gauges} list.
     * @param elements An array of gauges elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addGauges(GaugeValueRepository.Gauge... elements) {
      this.gauges.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link ReportJsonService.TransactionTypesAndGaugesReponse#gauges() gauges} list.
     * @param elements An iterable of gauges elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder gauges(Iterable<? extends GaugeValueRepository.Gauge> elements) {
      // Same reset-then-append pattern as transactionTypes. Gauges added before this call are
      // dropped.
      this.gauges = ImmutableList.builder();
      return addAllGauges(elements);
    }

    /**
     * Adds elements to {@link ReportJsonService.TransactionTypesAndGaugesReponse#gauges() gauges} list.
     * @param elements An iterable of gauges elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllGauges(Iterable<? extends GaugeValueRepository.Gauge> elements) {
      this.gauges.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link org.galrora.agent.embedded.shaded.org.galrora.ui.ImmutableTransactionTypesAndGaugesReponse ImmutableTransactionTypesAndGaugesReponse}.
     * @return An immutable instance of TransactionTypesAndGaugesReponse
     */
    public ImmutableTransactionTypesAndGaugesReponse build() {
      // Each call snapshots the current contents. The builder stays usable, and later additions do
      // not affect instances already built.
      return new ImmutableTransactionTypesAndGaugesReponse(transactionTypes.build(), gauges.build());
    }
  }
}
