/*
 * In web applications only, registers a HookServerEndpoint bean unless
 * siggi.hookserver.endpoint.enabled is false; a missing property counts as enabled. The nested
 * configuration imports PayloadExtractorConfiguration, gathers every ScmPayloadExtractor bean and
 * wraps them in a single composite that the endpoint uses to read hook payloads.
 */
package org.wellelix.hookserver.autoconfigure.endpoint;

import java.util.Collections;
import java.util.List;

import org.wellelix.hookserver.endpoint.HookServerEndpoint;
import org.wellelix.hookserver.payload.CompositeScmPayloadExtractor;
import org.wellelix.hookserver.payload.PayloadExtractorConfiguration;
import org.wellelix.hookserver.payload.ScmPayloadExtractor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Configuration
@ConditionalOnWebApplication
public class HookServerEndpointAutoConfiguration {

	@Configuration
	@ConditionalOnProperty(prefix = "siggi.hookserver.endpoint", name = "enabled", matchIfMissing = true)
	@Import(PayloadExtractorConfiguration.class)
	protected static class HookServerEndpointConfiguration {

		/**
		 * If no extractor beans exist, the field keeps its empty-list default, so the composite
		 * finds no payload for any request.
		 */
		@Autowired(required = false)
		private List<ScmPayloadExtractor> extractors = Collections.emptyList();

		@Bean
		public HookServerEndpoint hookServerEndpoint() {
			return new HookServerEndpoint(new CompositeScmPayloadExtractor(this.extractors));
		}
	}

}
