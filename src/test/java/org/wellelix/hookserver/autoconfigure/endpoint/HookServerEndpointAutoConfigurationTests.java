/*
 * When the endpoint is registered, and which extractor is asked first.
 */
package org.wellelix.hookserver.autoconfigure.endpoint;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.node.TextNode;

import java.util.Optional;

import org.junit.jupiter.api.Test;
import org.wellelix.hookserver.endpoint.HookServerEndpoint;
import org.wellelix.hookserver.payload.ScmPayloadExtractor;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.boot.test.context.runner.WebApplicationContextRunner;
import org.springframework.context.annotation.Bean;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpHeaders;

class HookServerEndpointAutoConfigurationTests {

	/**
	 * Only the library's auto-configuration is loaded. Each runner starts a context with nothing
	 * else unless a test adds user configuration.
	 */
	private final AutoConfigurations configurations = AutoConfigurations.of(HookServerEndpointAutoConfiguration.class);

	@Test
	void registersNoEndpointWhenDisabledOrNotWeb() {
		// The property turns the endpoint off even in a web context. The second runner is a plain,
		// non-web context, where the endpoint is absent without any property.
		new WebApplicationContextRunner().withConfiguration(this.configurations)
				.withPropertyValues("siggi.hookserver.endpoint.enabled=false")
				.run(context -> assertThat(context).doesNotHaveBean(HookServerEndpoint.class));
		new ApplicationContextRunner().withConfiguration(this.configurations)
				.run(context -> assertThat(context).doesNotHaveBean(HookServerEndpoint.class));
	}

	@Test
	void asksTheApplicationsOwnExtractorFirst() {
		// The headers are built by hand because receive is called directly on the bean, which
		// skips HTTP and MVC binding.
		HttpHeaders headers = new HttpHeaders();
		headers.add("X-GitHub-Event", "push");
		// The header alone would match the GitHub extractor, which returns the posted body.
		// Getting "own" back shows the application's extractor answered first.
		new WebApplicationContextRunner().withConfiguration(this.configurations).withUserConfiguration(OwnExtractor.class)
				.run(context -> assertThat(context.getBean(HookServerEndpoint.class).receive(headers, TextNode.valueOf("posted"))
						.getBody()).isEqualTo(TextNode.valueOf("own")));
	}

	static class OwnExtractor {

		/**
		 * Highest precedence puts this bean ahead of other extractors when they are collected in
		 * order, which is what the test relies on.
		 */
		@Bean
		@Order(Ordered.HIGHEST_PRECEDENCE)
		ScmPayloadExtractor ownExtractor() {
			// It ignores both headers and body and always answers, so it would accept even a hook
			// with no SCM header.
			return (headers, body) -> Optional.of(TextNode.valueOf("own"));
		}
	}
}
