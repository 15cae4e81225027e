/*
 * Parses a message once into literal and placeholder parts, then renders it on each call. Each
 * placeholder is resolved against the method name, receiver, arguments or return value, and its
 * dotted path is walked by reflection. A placeholder that cannot be resolved, including one whose
 * path step fails to read, is copied back as written.
 */
package org.galrora.agent.bytecode.api;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.galrora.agent.shaded.javax.annotation.Nullable;

/**
 * A message parsed once into literal text and {{...}} placeholders: methodName, this, an argument
 * index or _ (the return value), each optionally followed by a dotted path.
 */
public final class MessageTemplate {

    // what a placeholder resolves to when nothing could be read; it then renders as written
    static final Object UNRESOLVED = new Object();

    private final List<Part> parts = new ArrayList<>();

    MessageTemplate(String template) {
        int pos = 0;
        // For example, "get {{0.name}} in {{this}}" yields the literal "get ", a placeholder with
        // path [0, name], the literal " in " and a placeholder with path [this]. An empty template
        // yields no parts and renders as "".
        while (pos < template.length()) {
            int start = template.indexOf("{{", pos);
            int end = start < 0 ? -1 : template.indexOf("}}", start + 2);
            // When there is no "{{", or a "{{" has no closing "}}" after it, the rest of the text,
            // including that unmatched "{{", is kept as literal text.
            if (end < 0) {
                parts.add(new Part(template.substring(pos), null));
                break;
            }
            if (start > pos) {
                parts.add(new Part(template.substring(pos, start), null));
            }
            parts.add(new Part(template.substring(start, end + 2),
                    template.substring(start + 2, end).trim().split("\\.")));
            pos = end + 2;
        }
    }

    String render(@Nullable Object receiver, String methodName, @Nullable Object[] args,
            @Nullable Object returnValue) {
        StringBuilder sb = new StringBuilder();
        for (Part part : parts) {
            if (part.path == null) {
                sb.append(part.text);
                continue;
            }
            Object value = resolve(part.path, receiver, methodName, args, returnValue);
            // This is an identity check against the marker: a resolved null prints as null, while
            // UNRESOLVED prints the placeholder text.
            sb.append(value == UNRESOLVED ? part.text : String.valueOf(value));
        }
        return sb.toString();
    }

    private static @Nullable Object resolve(String[] path, @Nullable Object receiver, String methodName,
            @Nullable Object[] args, @Nullable Object returnValue) {
        Object value;
        String root = path[0];
        if (root.equals("methodName")) {
            value = methodName;
        } else if (root.equals("this")) {
            value = receiver;
        } else if (root.equals("_")) {
            value = returnValue;
        } else if (!root.isEmpty() && root.chars().allMatch(Character::isDigit)) {
            int index = Integer.parseInt(root);
            value = args != null && index < args.length ? args[index] : UNRESOLVED;
        } else {
            value = UNRESOLVED;
        }
        // The walk stops at the first null, which then renders as null, or at the first step that
        // cannot be read.
        for (int i = 1; i < path.length && value != null && value != UNRESOLVED; i++) {
            value = read(value, path[i]);
        }
        return value;
    }

    // a getter, then a no-argument method of that name, then a field of the class or a superclass
    private static @Nullable Object read(Object target, String name) {
        if (name.isEmpty()) {
            return UNRESOLVED;
        }
        // For name "size" the candidates are getSize, isSize and size, tried in that order.
        String capitalized = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        try {
            for (String methodName : new String[] {"get" + capitalized, "is" + capitalized, name}) {
                Method method;
                try {
                    // getMethod finds only public methods, inherited ones included. The first
                    // match is invoked, and if that call throws, no later candidate or field is
                    // tried.
                    method = target.getClass().getMethod(methodName);
                } catch (NoSuchMethodException e) {
                    continue;
                }
                method.trySetAccessible();
                return method.invoke(target);
            }
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                Field field;
                try {
                    // getDeclaredField also sees non-public fields, so the walk up the superclass
                    // chain can reach state that getMethod cannot.
                    field = c.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    continue;
                }
                field.trySetAccessible();
                return field.get(target);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // never thrown into the instrumented method
        }
        return UNRESOLVED;
    }

    private static final class Part {

        // literal text, or the placeholder as written
        private final String text;
        private final @Nullable String[] path;

        private Part(String text, @Nullable String[] path) {
            this.text = text;
            this.path = path;
        }
    }
}
