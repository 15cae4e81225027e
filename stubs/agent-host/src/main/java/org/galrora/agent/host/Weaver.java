/*
 * Stand-in for the agent's weaver, which binds an advice class into the target method. It applies
 * one advice class to one call, the way woven code would run it.
 */
package org.galrora.agent.host;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.galrora.agent.plugin.api.MethodInfo;
import org.galrora.agent.plugin.api.weaving.BindMethodMeta;
import org.galrora.agent.plugin.api.weaving.BindMethodName;
import org.galrora.agent.plugin.api.weaving.BindOptionalReturn;
import org.galrora.agent.plugin.api.weaving.BindParameterArray;
import org.galrora.agent.plugin.api.weaving.BindReceiver;
import org.galrora.agent.plugin.api.weaving.BindThrowable;
import org.galrora.agent.plugin.api.weaving.BindTraveler;
import org.galrora.agent.plugin.api.weaving.OnAfter;
import org.galrora.agent.plugin.api.weaving.OnBefore;
import org.galrora.agent.plugin.api.weaving.OnReturn;
import org.galrora.agent.plugin.api.weaving.OnThrow;
import org.galrora.agent.plugin.api.weaving.OptionalReturn;
import org.galrora.agent.plugin.api.weaving.Pointcut;

/** One instance stands for one thread: its thread context and the nesting groups running on it. */
public final class Weaver {

    public interface VoidBody {
        void run() throws Exception;
    }

    private final RecordingThreadContext context = new RecordingThreadContext();
    private final Set<String> runningNestingGroups = new HashSet<>();
    private final Map<List<Object>, Object> methodMetas = new HashMap<>();

    /** A call to a method that returns a value. */
    public <T> T call(Class<?> adviceClass, Object receiver, String methodName, Object[] args, Callable<T> body)
            throws Exception {
        return apply(adviceClass, receiver, methodName, args, body, false);
    }

    /** A call to a void method. */
    public void run(Class<?> adviceClass, Object receiver, String methodName, Object[] args, VoidBody body)
            throws Exception {
        apply(adviceClass, receiver, methodName, args, () -> {
            body.run();
            return null;
        }, true);
    }

    /** What the advice recorded, one line per transaction, entry or timer, nested by indent. */
    public String record() {
        return context.record();
    }

    private <T> T apply(Class<?> adviceClass, Object receiver, String methodName, Object[] args, Callable<T> body,
            boolean isVoid) throws Exception {
        String nestingGroup = adviceClass.getAnnotation(Pointcut.class).nestingGroup();
        if (!runningNestingGroups.add(nestingGroup)) {
            return body.call();
        }
        try {
            Binding binding = new Binding(receiver, methodName, args);
            binding.traveler = invoke(adviceClass, OnBefore.class, binding);
            T result;
            try {
                result = body.call();
            } catch (Throwable e) {
                binding.throwable = e;
                invoke(adviceClass, OnThrow.class, binding);
                invoke(adviceClass, OnAfter.class, binding);
                throw e;
            }
            binding.optionalReturn = new OptionalReturn() {
                @Override
                public boolean isVoid() {
                    return isVoid;
                }

                @Override
                public Object getValue() {
                    return result;
                }
            };
            invoke(adviceClass, OnReturn.class, binding);
            invoke(adviceClass, OnAfter.class, binding);
            return result;
        } finally {
            runningNestingGroups.remove(nestingGroup);
        }
    }

    private Object invoke(Class<?> adviceClass, Class<? extends Annotation> kind, Binding binding)
            throws Exception {
        for (Method method : adviceClass.getMethods()) {
            if (method.isAnnotationPresent(kind)) {
                Parameter[] parameters = method.getParameters();
                Object[] values = new Object[parameters.length];
                for (int i = 0; i < parameters.length; i++) {
                    values[i] = bind(adviceClass, parameters[i], binding);
                }
                try {
                    return method.invoke(null, values);
                } catch (InvocationTargetException e) {
                    throw (Exception) e.getCause();
                }
            }
        }
        return null;
    }

    private Object bind(Class<?> adviceClass, Parameter parameter, Binding binding) throws Exception {
        if (parameter.isAnnotationPresent(BindReceiver.class)) {
            return binding.receiver;
        } else if (parameter.isAnnotationPresent(BindMethodName.class)) {
            return binding.methodName;
        } else if (parameter.isAnnotationPresent(BindParameterArray.class)) {
            return binding.args;
        } else if (parameter.isAnnotationPresent(BindMethodMeta.class)) {
            return methodMeta(adviceClass, parameter.getType(), binding.methodName);
        } else if (parameter.isAnnotationPresent(BindTraveler.class)) {
            return binding.traveler;
        } else if (parameter.isAnnotationPresent(BindThrowable.class)) {
            return binding.throwable;
        } else if (parameter.isAnnotationPresent(BindOptionalReturn.class)) {
            return binding.optionalReturn;
        }
        return context;
    }

    // built once per advice and method, as the weaver does when it weaves the method
    private Object methodMeta(Class<?> adviceClass, Class<?> metaClass, String methodName) throws Exception {
        List<Object> key = List.of(adviceClass, methodName);
        Object meta = methodMetas.get(key);
        if (meta == null) {
            meta = metaClass.getConstructor(MethodInfo.class).newInstance(new MethodInfo() {});
            methodMetas.put(key, meta);
        }
        return meta;
    }

    private static final class Binding {
        private final Object receiver;
        private final String methodName;
        private final Object[] args;
        private Object traveler;
        private Throwable throwable;
        private OptionalReturn optionalReturn;

        private Binding(Object receiver, String methodName, Object[] args) {
            this.receiver = receiver;
            this.methodName = methodName;
            this.args = args;
        }
    }
}
