package org.galrora.agent.embedded.shaded.org.galrora.common2.repo;

import java.util.List;
import java.util.Map;

import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonAutoDetect;
import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonCreator;
import org.galrora.agent.shaded.com.fasterxml.jackson.annotation.JsonProperty;
import org.galrora.agent.shaded.com.google.common.base.MoreObjects;
import org.galrora.agent.shaded.com.google.common.base.Preconditions;
import org.galrora.agent.shaded.com.google.common.collect.ImmutableMap;
import org.galrora.agent.shaded.com.google.common.collect.Lists;
import org.galrora.agent.shaded.com.google.common.primitives.Booleans;
import org.galrora.agent.shaded.com.google.common.primitives.Longs;
import org.galrora.agent.shaded.javax.annotation.Nullable;
import org.galrora.agent.shaded.javax.annotation.ParametersAreNonnullByDefault;
import org.galrora.agent.shaded.javax.annotation.concurrent.Immutable;
import org.galrora.agent.shaded.javax.annotation.concurrent.NotThreadSafe;

/**
 * Immutable value of the CassandraWriteTotals attributes. Every instance comes from the builder, a
 * with-method or copyOf, so display and the per-column map are never null.
 */
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableCassandraWriteTotals implements RepoAdmin.CassandraWriteTotals {
  private final String display;
  private final long rowsWritten;
  private final long bytesWritten;
  /**
   * Always non-null; empty when no per-column entries were given. Unlike the other attributes it
   * is optional.
   */
  private final ImmutableMap<String, Long> bytesWrittenPerColumn;
  private final boolean drilldown;

  private ImmutableCassandraWriteTotals(
      String display,
      long rowsWritten,
      long bytesWritten,
      ImmutableMap<String, Long> bytesWrittenPerColumn,
      boolean drilldown) {
    this.display = display;
    this.rowsWritten = rowsWritten;
    this.bytesWritten = bytesWritten;
    this.bytesWrittenPerColumn = bytesWrittenPerColumn;
    this.drilldown = drilldown;
  }

  @JsonProperty("display")
  @Override
  public String display() {
    return display;
  }

  @JsonProperty("rowsWritten")
  @Override
  public long rowsWritten() {
    return rowsWritten;
  }

  @JsonProperty("bytesWritten")
  @Override
  public long bytesWritten() {
    return bytesWritten;
  }

  @JsonProperty("bytesWrittenPerColumn")
  @Override
  public ImmutableMap<String, Long> bytesWrittenPerColumn() {
    return bytesWrittenPerColumn;
  }

  @JsonProperty("drilldown")
  @Override
  public boolean drilldown() {
    return drilldown;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RepoAdmin.CassandraWriteTotals#display() display} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for display
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCassandraWriteTotals withDisplay(String value) {
    // The equality check comes first, so a null argument gives false here and then fails the null
    // check below with a NullPointerException.
    if (this.display.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "display");
    return new ImmutableCassandraWriteTotals(newValue, this.rowsWritten, this.bytesWritten, this.bytesWrittenPerColumn, this.drilldown);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RepoAdmin.CassandraWriteTotals#rowsWritten() rowsWritten} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for rowsWritten
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCassandraWriteTotals withRowsWritten(long value) {
    if (this.rowsWritten == value) return this;
    return new ImmutableCassandraWriteTotals(this.display, value, this.bytesWritten, this.bytesWrittenPerColumn, this.drilldown);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RepoAdmin.CassandraWriteTotals#bytesWritten() bytesWritten} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for bytesWritten
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCassandraWriteTotals withBytesWritten(long value) {
    if (this.bytesWritten == value) return this;
    return new ImmutableCassandraWriteTotals(this.display, this.rowsWritten, value, this.bytesWrittenPerColumn, this.drilldown);
  }

  /**
   * Copy the current immutable object by replacing the {@link RepoAdmin.CassandraWriteTotals#bytesWrittenPerColumn() bytesWrittenPerColumn} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the bytesWrittenPerColumn map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCassandraWriteTotals withBytesWrittenPerColumn(Map<String, ? extends Long> entries) {
    // Only reference identity is checked, so a different map with equal contents still produces a
    // new instance.
    if (this.bytesWrittenPerColumn == entries) return this;
    // Throws NullPointerException on a null map, key or value.
    ImmutableMap<String, Long> newValue = ImmutableMap.copyOf(entries);
    return new ImmutableCassandraWriteTotals(this.display, this.rowsWritten, this.bytesWritten, newValue, this.drilldown);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RepoAdmin.CassandraWriteTotals#drilldown() drilldown} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for drilldown
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCassandraWriteTotals withDrilldown(boolean value) {
    if (this.drilldown == value) return this;
    return new ImmutableCassandraWriteTotals(this.display, this.rowsWritten, this.bytesWritten, this.bytesWrittenPerColumn, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCassandraWriteTotals} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    // A null or a different type fails the instanceof test and yields false.
    if (this == another) return true;
    return another instanceof ImmutableCassandraWriteTotals
        && equalTo((ImmutableCassandraWriteTotals) another);
  }

  /**
   * Compares the same five attributes that hashCode mixes. Keep both in step when an attribute is
   * added.
   */
  private boolean equalTo(ImmutableCassandraWriteTotals another) {
    return display.equals(another.display)
        && rowsWritten == another.rowsWritten
        && bytesWritten == another.bytesWritten
        && bytesWrittenPerColumn.equals(another.bytesWrittenPerColumn)
        && drilldown == another.drilldown;
  }

  /**
   * Computes a hash code from attributes: {@code display}, {@code rowsWritten}, {@code bytesWritten}, {@code bytesWrittenPerColumn}, {@code drilldown}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + attribute hash in int arithmetic, and overflow wraps
    // silently. For example, starting from 5381 with display hash 1 gives 5381 * 33 + 1 = 177574.
    // Field order changes the result.
    int h = 5381;
    h += (h << 5) + display.hashCode();
    h += (h << 5) + Longs.hashCode(rowsWritten);
    h += (h << 5) + Longs.hashCode(bytesWritten);
    h += (h << 5) + bytesWrittenPerColumn.hashCode();
    h += (h << 5) + Booleans.hashCode(drilldown);
    return h;
  }

  /**
   * Prints the immutable value {@code CassandraWriteTotals} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CassandraWriteTotals")
        .omitNullValues()
        .add("display", display)
        .add("rowsWritten", rowsWritten)
        .add("bytesWritten", bytesWritten)
        .add("bytesWrittenPerColumn", bytesWrittenPerColumn)
        .add("drilldown", drilldown)
        .toString();
  }

  /**
   * @deprecated Use builder instead.
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements RepoAdmin.CassandraWriteTotals {
    @Nullable String display;
    long rowsWritten;
    /**
     * Primitives cannot show absence, so this flag tells a missing rowsWritten apart from an
     * explicit 0.
     */
    boolean rowsWrittenIsSet;
    long bytesWritten;
    boolean bytesWrittenIsSet;
    /**
     * Defaults to an empty map so an absent property still builds. An explicit JSON null sets this
     * to null, and fromJson then skips it, which also gives an empty map.
     */
    @Nullable Map<String, Long> bytesWrittenPerColumn = ImmutableMap.of();
    boolean drilldown;
    boolean drilldownIsSet;
    @JsonProperty("display")
    public void setDisplay(String display) {
      this.display = display;
    }
    @JsonProperty("rowsWritten")
    public void setRowsWritten(long rowsWritten) {
      this.rowsWritten = rowsWritten;
      this.rowsWrittenIsSet = true;
    }
    @JsonProperty("bytesWritten")
    public void setBytesWritten(long bytesWritten) {
      this.bytesWritten = bytesWritten;
      this.bytesWrittenIsSet = true;
    }
    @JsonProperty("bytesWrittenPerColumn")
    public void setBytesWrittenPerColumn(Map<String, Long> bytesWrittenPerColumn) {
      this.bytesWrittenPerColumn = bytesWrittenPerColumn;
    }
    @JsonProperty("drilldown")
    public void setDrilldown(boolean drilldown) {
      this.drilldown = drilldown;
      this.drilldownIsSet = true;
    }
    /**
     * The accessors are never meant to be called on this holder. They exist only to satisfy the
     * interface.
     */
    @Override
    public String display() { throw new UnsupportedOperationException(); }
    @Override
    public long rowsWritten() { throw new UnsupportedOperationException(); }
    @Override
    public long bytesWritten() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Long> bytesWrittenPerColumn() { throw new UnsupportedOperationException(); }
    @Override
    public boolean drilldown() { throw new UnsupportedOperationException(); }
  }

  /**
   * @deprecated Do not use this constructor, use {@link #builder()} builder instead.
   * @param json A JSON-bindable data structure
   * @return An immutable instance of CassandraWriteTotals
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableCassandraWriteTotals fromJson(Json json) {
    ImmutableCassandraWriteTotals.Builder builder = ImmutableCassandraWriteTotals.builder();
    // Absent or null properties are not passed on, so their init bits stay set and build() throws
    // IllegalStateException naming them.
    if (json.display != null) {
      builder.display(json.display);
    }
    if (json.rowsWrittenIsSet) {
      builder.rowsWritten(json.rowsWritten);
    }
    if (json.bytesWrittenIsSet) {
      builder.bytesWritten(json.bytesWritten);
    }
    if (json.bytesWrittenPerColumn != null) {
      builder.putAllBytesWrittenPerColumn(json.bytesWrittenPerColumn);
    }
    if (json.drilldownIsSet) {
      builder.drilldown(json.drilldown);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link RepoAdmin.CassandraWriteTotals} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CassandraWriteTotals instance
   */
  public static ImmutableCassandraWriteTotals copyOf(RepoAdmin.CassandraWriteTotals instance) {
    // Instances of this class are already immutable, so the same object is returned instead of a
    // copy.
    if (instance instanceof ImmutableCassandraWriteTotals) {
      return (ImmutableCassandraWriteTotals) instance;
    }
    return ImmutableCassandraWriteTotals.builder()
        .copyFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCassandraWriteTotals ImmutableCassandraWriteTotals}.
   * <pre>
   * ImmutableCassandraWriteTotals.builder()
   *    .display(String) // required {@link RepoAdmin.CassandraWriteTotals#display() display}
   *    .rowsWritten(long) // required {@link RepoAdmin.CassandraWriteTotals#rowsWritten() rowsWritten}
   *    .bytesWritten(long) // required {@link RepoAdmin.CassandraWriteTotals#bytesWritten() bytesWritten}
   *    .putBytesWrittenPerColumn|putAllBytesWrittenPerColumn(String =&gt; long) // {@link RepoAdmin.CassandraWriteTotals#bytesWrittenPerColumn() bytesWrittenPerColumn} mappings
   *    .drilldown(boolean) // required {@link RepoAdmin.CassandraWriteTotals#drilldown() drilldown}
   *    .build();
   * </pre>
   * @return A new ImmutableCassandraWriteTotals builder
   */
  public static ImmutableCassandraWriteTotals.Builder builder() {
    return new ImmutableCassandraWriteTotals.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCassandraWriteTotals ImmutableCassandraWriteTotals}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Each required attribute owns one bit. initBits starts with all four set (0xf), and each
     * setter clears its own bit.
     */
    private static final long INIT_BIT_DISPLAY = 0x1L;
    private static final long INIT_BIT_ROWS_WRITTEN = 0x2L;
    private static final long INIT_BIT_BYTES_WRITTEN = 0x4L;
    private static final long INIT_BIT_DRILLDOWN = 0x8L;
    /**
     * For example, setting only display and drilldown leaves 0x2 | 0x4 = 0x6, so build() reports
     * rowsWritten and bytesWritten as missing.
     */
    private long initBits = 0xfL;

    private @Nullable String display;
    private long rowsWritten;
    private long bytesWritten;
    private ImmutableMap.Builder<String, Long> bytesWrittenPerColumn = ImmutableMap.builder();
    private boolean drilldown;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CassandraWriteTotals} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder copyFrom(RepoAdmin.CassandraWriteTotals instance) {
      // Fails fast with a NullPointerException before any attribute is changed.
      Preconditions.checkNotNull(instance, "instance");
      display(instance.display());
      rowsWritten(instance.rowsWritten());
      bytesWritten(instance.bytesWritten());
      // Entries are appended to any already put, not replaced. A key that is present twice makes
      // build() fail with IllegalArgumentException.
      putAllBytesWrittenPerColumn(instance.bytesWrittenPerColumn());
      drilldown(instance.drilldown());
      return this;
    }

    /**
     * Initializes the value for the {@link RepoAdmin.CassandraWriteTotals#display() display} attribute.
     * <p><em>Required</em> attribute. This method can be called multiple times.
     * @param display The value for display 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder display(String display) {
      this.display = Preconditions.checkNotNull(display, "display");
      // Calling this again only replaces the value. The bit stays cleared.
      initBits &= ~INIT_BIT_DISPLAY;
      return this;
    }

    /**
     * Initializes the value for the {@link RepoAdmin.CassandraWriteTotals#rowsWritten() rowsWritten} attribute.
     * <p><em>Required</em> attribute. This method can be called multiple times.
     * @param rowsWritten The value for rowsWritten 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder rowsWritten(long rowsWritten) {
      // No range check is applied, so negative counts are accepted as given.
      this.rowsWritten = rowsWritten;
      initBits &= ~INIT_BIT_ROWS_WRITTEN;
      return this;
    }

    /**
     * Initializes the value for the {@link RepoAdmin.CassandraWriteTotals#bytesWritten() bytesWritten} attribute.
     * <p><em>Required</em> attribute. This method can be called multiple times.
     * @param bytesWritten The value for bytesWritten 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder bytesWritten(long bytesWritten) {
      this.bytesWritten = bytesWritten;
      initBits &= ~INIT_BIT_BYTES_WRITTEN;
      return this;
    }

    /**
     * Put one entry to the {@link RepoAdmin.CassandraWriteTotals#bytesWrittenPerColumn() bytesWrittenPerColumn} map.
     * @param key The key in the bytesWrittenPerColumn map
     * @param value The associated value in the bytesWrittenPerColumn map
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder putBytesWrittenPerColumn(String key, long value) {
      // The long is boxed here. A key that was already added earlier is only rejected when build()
      // runs.
      this.bytesWrittenPerColumn.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link RepoAdmin.CassandraWriteTotals#bytesWrittenPerColumn() bytesWrittenPerColumn} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder putBytesWrittenPerColumn(Map.Entry<String, ? extends Long> entry) {
      this.bytesWrittenPerColumn.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link RepoAdmin.CassandraWriteTotals#bytesWrittenPerColumn() bytesWrittenPerColumn} map. Nulls are not permitted
     * @param entries The entries that will be added to the bytesWrittenPerColumn map
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder bytesWrittenPerColumn(Map<String, ? extends Long> entries) {
      // Replacing the builder discards earlier entries, so this sets the map instead of adding to
      // it.
      this.bytesWrittenPerColumn = ImmutableMap.builder();
      return putAllBytesWrittenPerColumn(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link RepoAdmin.CassandraWriteTotals#bytesWrittenPerColumn() bytesWrittenPerColumn} map. Nulls are not permitted
     * @param entries The entries that will be added to the bytesWrittenPerColumn map
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder putAllBytesWrittenPerColumn(Map<String, ? extends Long> entries) {
      // Null keys or values are rejected with a NullPointerException. Duplicate keys are only
      // detected by build().
      this.bytesWrittenPerColumn.putAll(entries);
      return this;
    }

    /**
     * Initializes the value for the {@link RepoAdmin.CassandraWriteTotals#drilldown() drilldown} attribute.
     * <p><em>Required</em> attribute. This method can be called multiple times.
     * @param drilldown The value for drilldown 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder drilldown(boolean drilldown) {
      this.drilldown = drilldown;
      initBits &= ~INIT_BIT_DRILLDOWN;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCassandraWriteTotals ImmutableCassandraWriteTotals}.
     * @return An immutable instance of CassandraWriteTotals
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCassandraWriteTotals build() {
      // Any bit still set means a required attribute was never given, and no instance is created.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCassandraWriteTotals(
          display,
          rowsWritten,
          bytesWritten,
          bytesWrittenPerColumn.build(),
          drilldown);
    }

    /**
     * Lists the missing names in bit order: display, rowsWritten, bytesWritten, drilldown.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_DISPLAY) != 0) attributes.add("display");
      if ((initBits & INIT_BIT_ROWS_WRITTEN) != 0) attributes.add("rowsWritten");
      if ((initBits & INIT_BIT_BYTES_WRITTEN) != 0) attributes.add("bytesWritten");
      if ((initBits & INIT_BIT_DRILLDOWN) != 0) attributes.add("drilldown");
      return "Cannot build CassandraWriteTotals, some of required attributes are not set " + attributes;
    }
  }
}
