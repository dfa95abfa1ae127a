/*
 * Marks a type so that Spring imports SpringBootMediatorAutoConfiguration and registers a Mediator
 * bean; runtime retention lets Spring read the annotation while loading the context.
 */
package io.github.zaldevex.annotations;

import io.github.zaldevex.config.SpringBootMediatorAutoConfiguration;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Import(SpringBootMediatorAutoConfiguration.class)
public @interface EnableMediator {
}
