/*
 * Spring configuration that builds one Mediator from the application's bean factory.
 */
package io.github.zaldevex.config;

import io.github.zaldevex.Mediator;

import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class SpringBootMediatorAutoConfiguration {

    @Bean
    @ConditionalOnMissingBean
    public Mediator mediator(ListableBeanFactory factory) {
        return new Mediator(factory);
    }
}
