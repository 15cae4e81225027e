/*
 * Placed on an advice class, it selects the methods the advice intercepts and names the nesting
 * group and timer the advice runs under; methodName, methodParameterTypes, nestingGroup and
 * timerName have no default and must be given.
 */
package org.galrora.agent.plugin.api.weaving;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Pointcut {

    String className() default "";

    String classAnnotation() default "";

    String subTypeRestriction() default "";

    String superTypeRestriction() default "";

    String methodName();

    String methodAnnotation() default "";

    String[] methodParameterTypes();

    String nestingGroup();

    String timerName();

    int order() default 0;
}
