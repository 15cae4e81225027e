/*
 * Defines two immutable protocol buffer message types: a repeated list of InstrumentationConfig
 * entries stored as field 1, and a single int32 count stored as field 1. Each message is parsed by
 * a tag-reading loop in a private constructor that a static PARSER invokes, and is assembled by a
 * nested Builder whose buildPartial copies builder state into a fresh message. A static
 * initializer rebuilds the file descriptor from serialized data plus the ConfigUpdate and Common
 * descriptors, then derives each message's descriptor and reflection accessor table, and every
 * descriptor accessor reads those shared static fields. Unknown fields are skipped while parsing
 * and never retained.
 */
package org.galrora.agent.it.harness.grpc;

import com.google.protobuf.AbstractMessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigUpdateServiceOuterClass {

  /**
   * Only the static members and nested types are used, so the private constructor blocks
   * instantiation.
   */
  private ConfigUpdateServiceOuterClass() {}

  /**
   * No extensions are declared here, so there is nothing to add to the registry, and the argument
   * is ignored.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
  }

  /**
   * Read-only view shared by the message and its Builder, so code can read the list from either
   * without caring which one it holds.
   */
  public interface InstrumentationConfigListOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    List<org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig>
        getInstrumentationConfigList();

    org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig
        getInstrumentationConfig(int index);

    int getInstrumentationConfigCount();

    List<? extends org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfigOrBuilder>
        getInstrumentationConfigOrBuilderList();

    org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfigOrBuilder
        getInstrumentationConfigOrBuilder(int index);
  }

  /**
   * Immutable holder of an ordered list of InstrumentationConfig messages, with an empty list as
   * the default instance.
   */
  public static final class InstrumentationConfigList extends com.google.protobuf.GeneratedMessage
      implements InstrumentationConfigListOrBuilder {

    /**
     * Leaves instrumentationConfig_ unset; buildPartial assigns it right after calling this
     * constructor.
     */
    private InstrumentationConfigList(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
    }

    /**
     * Starts from the shared immutable empty list, which DEFAULT_INSTANCE and the parsing
     * constructor both rely on when field 1 never appears.
     */
    private InstrumentationConfigList() {
      instrumentationConfig_ = Collections.emptyList();
    }

    /**
     * Unknown fields are not kept, so this always reports an empty set, and re-serializing a
     * parsed message drops any fields it did not recognize.
     */
    @Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads tags until readTag returns 0 at end of input, or until skipField returns false for a
     * tag that ends a group. Failures are wrapped so that PARSER can unwrap them.
     */
    private InstrumentationConfigList(com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      this();
      // Bit 0x1 records whether instrumentationConfig_ has been replaced by a private ArrayList,
      // so the finally block knows whether it must freeze it.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field number 1 shifted left by three bits, combined with wire type 2 for
            // length-delimited data: (1 << 3) | 2 = 10.
            case 10: {
              // The first occurrence swaps the immutable empty list for an ArrayList. Later
              // occurrences only append, so three encoded entries produce a three-element list in
              // wire order.
              if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                instrumentationConfig_ =
                    new ArrayList<org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig>();
                mutable_bitField0_ |= 0x00000001;
              }
              instrumentationConfig_.add(
                  input.readMessage(org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig.parser(), extensionRegistry));
              break;
            }
            // Every other tag is skipped and its data discarded.
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // A constructor cannot throw the checked parse exception, so it is wrapped in a
        // RuntimeException, with the partly filled message attached as the unfinished message.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        // Plain I/O failures are turned into a parse exception that keeps only the original
        // message text, so callers see a single failure type.
        throw new RuntimeException(
            new com.google.protobuf.InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // Runs on failure too, so even the unfinished message attached to an exception holds an
        // unmodifiable list. When no entry was read, the list is still the immutable empty list
        // and needs no wrapping.
        if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
          instrumentationConfig_ = Collections.unmodifiableList(instrumentationConfig_);
        }
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Comes from a static field that the outer class's static initializer fills, so it is only
      // valid once that initializer has finished.
      return ConfigUpdateServiceOuterClass.internal_static_org_galrora_agent_it_harness_InstrumentationConfigList_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The shared table is initialized on first use with this class and its Builder, which
      // reflection-based field access needs.
      return ConfigUpdateServiceOuterClass.internal_static_org_galrora_agent_it_harness_InstrumentationConfigList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              InstrumentationConfigList.class, InstrumentationConfigList.Builder.class);
    }

    /**
     * Matches the field number used in the parse tag and in writeTo.
     */
    public static final int INSTRUMENTATION_CONFIG_FIELD_NUMBER = 1;
    /**
     * Holds an unmodifiable or immutable list once construction or buildPartial finishes, so the
     * getters below can return it without copying.
     */
    private List<org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig> instrumentationConfig_;
    @Override
    public List<org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig> getInstrumentationConfigList() {
      // Returns the stored list itself; callers cannot modify it because it was frozen during
      // parsing or building.
      return instrumentationConfig_;
    }
    @Override
    public List<? extends org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfigOrBuilder>
        getInstrumentationConfigOrBuilderList() {
      // Returns the same list, which is valid because every InstrumentationConfig also implements
      // InstrumentationConfigOrBuilder.
      return instrumentationConfig_;
    }
    @Override
    public int getInstrumentationConfigCount() {
      return instrumentationConfig_.size();
    }
    @Override
    public org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig getInstrumentationConfig(int index) {
      // An index outside 0 to count minus 1 throws IndexOutOfBoundsException from the list.
      return instrumentationConfig_.get(index);
    }
    @Override
    public org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfigOrBuilder getInstrumentationConfigOrBuilder(
        int index) {
      return instrumentationConfig_.get(index);
    }

    /**
     * -1 means not yet computed, and 1 means initialized. Only -1 and 1 are ever stored.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Writes each element as field 1 in list order. An empty list writes nothing, so the default
      // instance serializes to zero bytes.
      for (int i = 0; i < instrumentationConfig_.size(); i++) {
        output.writeMessage(1, instrumentationConfig_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      // A memoizedSize of -1 means the size has not been computed. Because the message is
      // immutable, the first result can be cached safely.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each element costs one tag byte, plus its length prefix, plus its own size. For example,
      // two entries of 3 bytes each give (1 + 1 + 3) * 2 = 10.
      for (int i = 0; i < instrumentationConfig_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, instrumentationConfig_.get(i));
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * All the parseFrom overloads delegate to PARSER, which constructs the message through the
     * parsing constructor.
     */
    public static InstrumentationConfigList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static InstrumentationConfigList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InstrumentationConfigList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static InstrumentationConfigList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InstrumentationConfigList parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static InstrumentationConfigList parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, so several messages can be written one after another on
     * the same stream.
     */
    public static InstrumentationConfigList parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static InstrumentationConfigList parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static InstrumentationConfigList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static InstrumentationConfigList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // toBuilder on the default instance returns a fresh empty Builder without copying anything.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(InstrumentationConfigList prototype) {
      // Merging the default instance returns early, so newBuilder(getDefaultInstance()) is just an
      // empty builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Only non-default messages are merged in. The merge adopts their immutable list by
      // reference instead of copying the elements.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Keeps the list in one of two modes. In list mode it uses instrumentationConfig_, and bit 0x1
     * of bitField0_ says whether this builder owns a mutable copy. In field-builder mode it uses
     * instrumentationConfigBuilder_ and the list is null. Every accessor checks which mode is
     * active.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
        implements InstrumentationConfigListOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ConfigUpdateServiceOuterClass.internal_static_org_galrora_agent_it_harness_InstrumentationConfigList_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ConfigUpdateServiceOuterClass.internal_static_org_galrora_agent_it_harness_InstrumentationConfigList_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                InstrumentationConfigList.class, InstrumentationConfigList.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the shared alwaysUseFieldBuilders flag is set, field-builder mode is entered at
       * construction instead of on first use.
       */
      private void maybeForceBuilderInitialization() {
        if (InstrumentationConfigList.alwaysUseFieldBuilders) {
          getInstrumentationConfigFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // In list mode, the field returns to the shared empty list and the ownership bit is
        // cleared, so the next mutation makes a fresh copy.
        super.clear();
        if (instrumentationConfigBuilder_ == null) {
          instrumentationConfig_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          instrumentationConfigBuilder_.clear();
        }
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ConfigUpdateServiceOuterClass.internal_static_org_galrora_agent_it_harness_InstrumentationConfigList_descriptor;
      }

      @Override
      public InstrumentationConfigList getDefaultInstanceForType() {
        return InstrumentationConfigList.getDefaultInstance();
      }

      @Override
      public InstrumentationConfigList build() {
        // Never throws in practice, because isInitialized on this message always returns true.
        InstrumentationConfigList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public InstrumentationConfigList buildPartial() {
        // In list mode, the list is wrapped as unmodifiable and the ownership bit is cleared
        // before the result shares it. A later mutation on this builder then copies the list
        // instead of changing the built message underneath.
        InstrumentationConfigList result = new InstrumentationConfigList(this);
        int from_bitField0_ = bitField0_;
        if (instrumentationConfigBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            instrumentationConfig_ = Collections.unmodifiableList(instrumentationConfig_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.instrumentationConfig_ = instrumentationConfig_;
        } else {
          // In field-builder mode, the RepeatedFieldBuilder produces the message list.
          result.instrumentationConfig_ = instrumentationConfigBuilder_.build();
        }
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // Messages of other types go to the generic reflective merge in the base class.
        if (other instanceof InstrumentationConfigList) {
          return mergeFrom((InstrumentationConfigList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends the other message's entries after the current ones. For example, a builder holding
       * [A] merged with [B, C] yields [A, B, C]. An empty builder instead adopts the other list by
       * reference, with the ownership bit cleared, so the first later edit copies it.
       */
      public Builder mergeFrom(InstrumentationConfigList other) {
        if (other == InstrumentationConfigList.getDefaultInstance()) return this;
        if (instrumentationConfigBuilder_ == null) {
          if (!other.instrumentationConfig_.isEmpty()) {
            if (instrumentationConfig_.isEmpty()) {
              instrumentationConfig_ = other.instrumentationConfig_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureInstrumentationConfigIsMutable();
              instrumentationConfig_.addAll(other.instrumentationConfig_);
            }
            onChanged();
          }
        } else {
          if (!other.instrumentationConfig_.isEmpty()) {
            // An empty field builder is discarded and the builder returns to list mode to adopt
            // the other list cheaply. It re-enters field-builder mode only when
            // alwaysUseFieldBuilders is set.
            if (instrumentationConfigBuilder_.isEmpty()) {
              instrumentationConfigBuilder_.dispose();
              instrumentationConfigBuilder_ = null;
              instrumentationConfig_ = other.instrumentationConfig_;
              bitField0_ = (bitField0_ & ~0x00000001);
              instrumentationConfigBuilder_ =
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getInstrumentationConfigFieldBuilder() : null;
            } else {
              instrumentationConfigBuilder_.addAllMessages(other.instrumentationConfig_);
            }
          }
        }
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No required fields exist, so a builder is always ready to build.
        return true;
      }

      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        InstrumentationConfigList parsedMessage = null;
        try {
          // If parsing fails, the partly read message is still merged in the finally block before
          // the exception propagates, so the builder keeps whatever was decoded.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (InstrumentationConfigList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x1 is set only while instrumentationConfig_ is an ArrayList owned by this builder.
       */
      private int bitField0_;

      private List<org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig> instrumentationConfig_ =
        Collections.emptyList();
      /**
       * Copy-on-write: a list that may be shared (the empty list, another message's list, or one
       * just handed to a built message) is copied into a new ArrayList before the first change.
       */
      private void ensureInstrumentationConfigIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          instrumentationConfig_ = new ArrayList<org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig>(instrumentationConfig_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Null until field-builder mode starts. After that, it owns all entries and
       * instrumentationConfig_ stays null.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig, org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig.Builder, org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfigOrBuilder> instrumentationConfigBuilder_;

      public List<org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig> getInstrumentationConfigList() {
        if (instrumentationConfigBuilder_ == null) {
          // Returns an unmodifiable view, so callers cannot change builder state through it.
          return Collections.unmodifiableList(instrumentationConfig_);
        } else {
          return instrumentationConfigBuilder_.getMessageList();
        }
      }

      public int getInstrumentationConfigCount() {
        if (instrumentationConfigBuilder_ == null) {
          return instrumentationConfig_.size();
        } else {
          return instrumentationConfigBuilder_.getCount();
        }
      }

      public org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig getInstrumentationConfig(int index) {
        if (instrumentationConfigBuilder_ == null) {
          return instrumentationConfig_.get(index);
        } else {
          return instrumentationConfigBuilder_.getMessage(index);
        }
      }

      public Builder setInstrumentationConfig(
          int index, org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig value) {
        if (instrumentationConfigBuilder_ == null) {
          // List mode rejects null explicitly here. In field-builder mode, the value is handed to
          // the field builder unchecked.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureInstrumentationConfigIsMutable();
          // Replaces an existing position only. An index equal to or past the count throws
          // IndexOutOfBoundsException.
          instrumentationConfig_.set(index, value);
          onChanged();
        } else {
          instrumentationConfigBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setInstrumentationConfig(
          int index, org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig.Builder builderForValue) {
        if (instrumentationConfigBuilder_ == null) {
          ensureInstrumentationConfigIsMutable();
          // Stores a message built at call time. Later changes to builderForValue do not reach
          // this list.
          instrumentationConfig_.set(index, builderForValue.build());
          onChanged();
        } else {
          instrumentationConfigBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addInstrumentationConfig(org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig value) {
        if (instrumentationConfigBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureInstrumentationConfigIsMutable();
          // Appends to the end, after making the list private to this builder.
          instrumentationConfig_.add(value);
          onChanged();
        } else {
          instrumentationConfigBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addInstrumentationConfig(
          int index, org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig value) {
        if (instrumentationConfigBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureInstrumentationConfigIsMutable();
          // Inserts at index and shifts later entries right. An index from 0 to the count is
          // accepted.
          instrumentationConfig_.add(index, value);
          onChanged();
        } else {
          instrumentationConfigBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addInstrumentationConfig(
          org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig.Builder builderForValue) {
        if (instrumentationConfigBuilder_ == null) {
          ensureInstrumentationConfigIsMutable();
          instrumentationConfig_.add(builderForValue.build());
          onChanged();
        } else {
          instrumentationConfigBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addInstrumentationConfig(
          int index, org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig.Builder builderForValue) {
        if (instrumentationConfigBuilder_ == null) {
          ensureInstrumentationConfigIsMutable();
          instrumentationConfig_.add(index, builderForValue.build());
          onChanged();
        } else {
          instrumentationConfigBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllInstrumentationConfig(
          Iterable<? extends org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig> values) {
        if (instrumentationConfigBuilder_ == null) {
          ensureInstrumentationConfigIsMutable();
          // Adds the values in iteration order to the owned copy.
          AbstractMessageLite.Builder.addAll(
              values, instrumentationConfig_);
          onChanged();
        } else {
          instrumentationConfigBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearInstrumentationConfig() {
        if (instrumentationConfigBuilder_ == null) {
          // Drops the reference rather than emptying it, so a list already shared with a built
          // message stays intact.
          instrumentationConfig_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          instrumentationConfigBuilder_.clear();
        }
        return this;
      }
      public Builder removeInstrumentationConfig(int index) {
        if (instrumentationConfigBuilder_ == null) {
          ensureInstrumentationConfigIsMutable();
          // Removes the entry at index and shifts later entries left.
          instrumentationConfig_.remove(index);
          onChanged();
        } else {
          instrumentationConfigBuilder_.remove(index);
        }
        return this;
      }
      public org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig.Builder getInstrumentationConfigBuilder(
          int index) {
        // Asking for a nested builder switches this builder permanently into field-builder mode.
        return getInstrumentationConfigFieldBuilder().getBuilder(index);
      }
      public org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfigOrBuilder getInstrumentationConfigOrBuilder(
          int index) {
        if (instrumentationConfigBuilder_ == null) {
          // In list mode an element is returned. In field-builder mode the returned object may be
          // a live nested builder.
          return instrumentationConfig_.get(index);  } else {
          return instrumentationConfigBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfigOrBuilder>
           getInstrumentationConfigOrBuilderList() {
        if (instrumentationConfigBuilder_ != null) {
          return instrumentationConfigBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(instrumentationConfig_);
        }
      }
      public org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig.Builder addInstrumentationConfigBuilder() {
        // Appends a builder seeded from the empty default entry and returns it, so fields can be
        // set on the new element in place.
        return getInstrumentationConfigFieldBuilder().addBuilder(
            org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig.getDefaultInstance());
      }
      public org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig.Builder addInstrumentationConfigBuilder(
          int index) {
        return getInstrumentationConfigFieldBuilder().addBuilder(
            index, org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig.getDefaultInstance());
      }
      public List<org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig.Builder>
           getInstrumentationConfigBuilderList() {
        return getInstrumentationConfigFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig, org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig.Builder, org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfigOrBuilder>
          getInstrumentationConfigFieldBuilder() {
        // Hands the current list and its ownership bit to the new RepeatedFieldBuilder. That
        // builder copies the list before mutating only if it is not already owned.
        if (instrumentationConfigBuilder_ == null) {
          instrumentationConfigBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig, org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfig.Builder, org.galrora.agent.it.harness.model.ConfigUpdate.InstrumentationConfigOrBuilder>(
                  instrumentationConfig_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          // Nulling the list enforces the single-mode rule, so any list-mode path reached by
          // mistake fails fast.
          instrumentationConfig_ = null;
        }
        return instrumentationConfigBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        // Unknown fields are not stored, so both setters ignore their argument and return this
        // builder.
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return this;
      }
    }

    /**
     * The empty instance, created once, against which mergeFrom and toBuilder compare by identity.
     */
    private static final InstrumentationConfigList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new InstrumentationConfigList();
    }

    public static InstrumentationConfigList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Single parser shared by every parseFrom overload and by Builder.mergeFrom.
     */
    private static final com.google.protobuf.Parser<InstrumentationConfigList>
        PARSER = new com.google.protobuf.AbstractParser<InstrumentationConfigList>() {
      @Override
      public InstrumentationConfigList parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        try {
          return new InstrumentationConfigList(input, extensionRegistry);
        } catch (RuntimeException e) {
          // Turns the wrapped parse failure from the constructor back into the checked exception
          // that callers declare. Other runtime failures propagate unchanged.
          if (e.getCause() instanceof
              com.google.protobuf.InvalidProtocolBufferException) {
            throw (com.google.protobuf.InvalidProtocolBufferException)
                e.getCause();
          }
          throw e;
        }
      }
    };

    public static com.google.protobuf.Parser<InstrumentationConfigList> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<InstrumentationConfigList> getParserForType() {
      return PARSER;
    }

    @Override
    public InstrumentationConfigList getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view of the count, shared by the message and its Builder.
   */
  public interface ClassUpdateCountOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    int getValue();
  }

  /**
   * Immutable message holding one int32 whose default is 0.
   */
  public static final class ClassUpdateCount extends com.google.protobuf.GeneratedMessage
      implements ClassUpdateCountOrBuilder {

    private ClassUpdateCount(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
    }

    private ClassUpdateCount() {
      value_ = 0;
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Same parse loop as the list message, but for a single scalar. A value of 0 and an absent
     * field are indistinguishable after parsing.
     */
    private ClassUpdateCount(com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      this();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 with wire type 0 for varint: (1 << 3) | 0 = 8.
            case 8: {

              // Each occurrence overwrites the previous one, so if the field appears twice, the
              // last value wins.
              value_ = input.readInt32();
              break;
            }
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Wrapped for the same reason as in the list message: PARSER unwraps it into the checked
        // exception.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        throw new RuntimeException(
            new com.google.protobuf.InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ConfigUpdateServiceOuterClass.internal_static_org_galrora_agent_it_harness_ClassUpdateCount_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ConfigUpdateServiceOuterClass.internal_static_org_galrora_agent_it_harness_ClassUpdateCount_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ClassUpdateCount.class, ClassUpdateCount.Builder.class);
    }

    public static final int VALUE_FIELD_NUMBER = 1;
    private int value_;
    @Override
    public int getValue() {
      return value_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Zero is the default and is omitted, so a message with value 0 serializes to nothing.
      if (value_ != 0) {
        output.writeInt32(1, value_);
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // A value of 5 costs 2 bytes: one tag byte and one varint byte. A negative int32 is
      // sign-extended to a 10-byte varint, so -1 costs 11 bytes.
      if (value_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, value_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    public static ClassUpdateCount parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ClassUpdateCount parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ClassUpdateCount parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ClassUpdateCount parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ClassUpdateCount parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ClassUpdateCount parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ClassUpdateCount parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ClassUpdateCount parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ClassUpdateCount parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ClassUpdateCount parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Returns a fresh empty Builder, because toBuilder skips copying for the default instance.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ClassUpdateCount prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Builder for the single count. It keeps a plain int field, with no ownership tracking.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
        implements ClassUpdateCountOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ConfigUpdateServiceOuterClass.internal_static_org_galrora_agent_it_harness_ClassUpdateCount_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ConfigUpdateServiceOuterClass.internal_static_org_galrora_agent_it_harness_ClassUpdateCount_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ClassUpdateCount.class, ClassUpdateCount.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (ClassUpdateCount.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        // Resets to the default 0, which writeTo then omits.
        value_ = 0;

        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ConfigUpdateServiceOuterClass.internal_static_org_galrora_agent_it_harness_ClassUpdateCount_descriptor;
      }

      @Override
      public ClassUpdateCount getDefaultInstanceForType() {
        return ClassUpdateCount.getDefaultInstance();
      }

      @Override
      public ClassUpdateCount build() {
        ClassUpdateCount result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ClassUpdateCount buildPartial() {
        // Copies the current value into a new message. The builder stays usable afterwards.
        ClassUpdateCount result = new ClassUpdateCount(this);
        result.value_ = value_;
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ClassUpdateCount) {
          return mergeFrom((ClassUpdateCount)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ClassUpdateCount other) {
        if (other == ClassUpdateCount.getDefaultInstance()) return this;
        // Only a nonzero value overrides the builder. For example, a builder holding 7 keeps 7
        // when merging 0, and becomes 3 when merging 3.
        if (other.getValue() != 0) {
          setValue(other.getValue());
        }
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ClassUpdateCount parsedMessage = null;
        try {
          // As in the list builder, a partly parsed count is merged before the exception is
          // rethrown.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (ClassUpdateCount) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int value_ ;
      @Override
      public int getValue() {
        return value_;
      }

      /**
       * Accepts any int, including 0 and negatives. Storing 0 makes the field disappear on the
       * wire.
       */
      public Builder setValue(int value) {

        value_ = value;
        onChanged();
        return this;
      }

      public Builder clearValue() {

        value_ = 0;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        // Unknown fields are not stored, so both setters ignore their argument.
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return this;
      }
    }

    /**
     * The default instance, with value 0, used for identity checks in mergeFrom and toBuilder.
     */
    private static final ClassUpdateCount DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ClassUpdateCount();
    }

    public static ClassUpdateCount getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser that unwraps constructor failures into checked parse exceptions.
     */
    private static final com.google.protobuf.Parser<ClassUpdateCount>
        PARSER = new com.google.protobuf.AbstractParser<ClassUpdateCount>() {
      @Override
      public ClassUpdateCount parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        try {
          return new ClassUpdateCount(input, extensionRegistry);
        } catch (RuntimeException e) {
          if (e.getCause() instanceof
              com.google.protobuf.InvalidProtocolBufferException) {
            throw (com.google.protobuf.InvalidProtocolBufferException)
                e.getCause();
          }
          throw e;
        }
      }
    };

    public static com.google.protobuf.Parser<ClassUpdateCount> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<ClassUpdateCount> getParserForType() {
      return PARSER;
    }

    @Override
    public ClassUpdateCount getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * These descriptor and accessor-table fields are assigned once, in the static initializer below,
   * and the nested classes read them.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_org_galrora_agent_it_harness_InstrumentationConfigList_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_org_galrora_agent_it_harness_InstrumentationConfigList_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_org_galrora_agent_it_harness_ClassUpdateCount_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_org_galrora_agent_it_harness_ClassUpdateCount_fieldAccessorTable;

  /**
   * Valid only after the static initializer's assigner has stored the root descriptor.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor, split into chunks and concatenated at build time. The message
    // indices used below depend on the order of the messages inside it.
    String[] descriptorData = {
      "\n\031ConfigUpdateService.proto\022\035org_galrora_" +
      "agent_it_harness\032\022ConfigUpdate.proto\032\014Co" +
      "mmon.proto\"q\n\031InstrumentationConfigList\022" +
      "T\n\026instrumentation_config\030\001 \003(\0132\64.org_gl" +
      "owroot_agent_it_harness.InstrumentationCo" +
      "nfig\"!\n\020ClassUpdateCount\022\r\n\005value\030\001 \001(\0052" +
      "\365\004\n\023ConfigUpdateService\022v\n\027updateTransact" +
      "ionConfig\0226.org_galrora_agent_it_harness" +
      ".TransactionConfigUpdate\032#.org_galrora_" +
      "agent_it_harness.Void\022z\n\031updateUserRecor",
      "dingConfig\0228.org_galrora_agent_it_harnes" +
      "s.UserRecordingConfigUpdate\032#.org_glowroo" +
      "t_agent_it_harness.Void\022p\n\024updateAdvanced" +
      "Config\0223.org_galrora_agent_it_harness.Ad" +
      "vancedConfigUpdate\032#.org_galrora_agent_i" +
      "t_harness.Void\022l\n\022updatePluginConfig\0221.or" +
      "g_galrora_agent_it_harness.PluginConfigU" +
      "pdate\032#.org_galrora_agent_it_harness.Void" +
      "\022\211\001\n\034updateInstrumentationConfigs\0228.org_g" +
      "lowroot_agent_it_harness.InstrumentationC",
      "onfigList\032/.org_galrora_agent_it_harness" +
      ".ClassUpdateCountB$\n\"org.galrora.agent.i" +
      "t.harness.grpcb\006proto3"
    };
    // Receives the built root descriptor and stores it. Returning null means no extension registry
    // is supplied.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          @Override
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // The dependencies are passed as already-built descriptors, so their classes are initialized
    // before this file's descriptor is linked.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          org.galrora.agent.it.harness.model.ConfigUpdate.getDescriptor(),
          Common.getDescriptor(),
        }, assigner);
    // Index 0 is the first message type in the serialized data. Reordering the data would bind the
    // wrong descriptor here.
    internal_static_org_galrora_agent_it_harness_InstrumentationConfigList_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The field name is used to locate the accessor methods, such as getInstrumentationConfigList
    // and getInstrumentationConfigCount, for reflection-based access.
    internal_static_org_galrora_agent_it_harness_InstrumentationConfigList_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_org_galrora_agent_it_harness_InstrumentationConfigList_descriptor,
        new String[] { "InstrumentationConfig", });
    // Index 1 is the second message type in the serialized data.
    internal_static_org_galrora_agent_it_harness_ClassUpdateCount_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // "Value" pairs with getValue and setValue on the message and its Builder.
    internal_static_org_galrora_agent_it_harness_ClassUpdateCount_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_org_galrora_agent_it_harness_ClassUpdateCount_descriptor,
        new String[] { "Value", });
    // The results are discarded. The calls only make sure both dependency classes have run their
    // static initialization.
    org.galrora.agent.it.harness.model.ConfigUpdate.getDescriptor();
    Common.getDescriptor();
  }
}
