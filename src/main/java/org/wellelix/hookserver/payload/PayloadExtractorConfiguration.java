/*
 * Registers three payload extractor beans with Spring, each created by its no-argument constructor
 * and named after its factory method.
 */
package org.wellelix.hookserver.payload;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class PayloadExtractorConfiguration {

	/**
	 * With the default singleton scope, Spring calls each factory method once and injects the same
	 * shared instance everywhere.
	 */
	@Bean
	GithubScmPayloadExtractor githubScmPayloadExtractor() {
		return new GithubScmPayloadExtractor();
	}

	@Bean
	GitlabScmPayloadExtractor gitlabScmPayloadExtractor() {
		return new GitlabScmPayloadExtractor();
	}

	@Bean
	BitbucketScmPayloadExtractor bitbucketScmPayloadExtractor() {
		return new BitbucketScmPayloadExtractor();
	}
}
