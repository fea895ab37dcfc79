/*
 * Returns the body of a GitHub hook, known by its X-GitHub-Event header.
 */
package org.wellelix.hookserver.payload;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Optional;

import org.springframework.util.MultiValueMap;

public class GithubScmPayloadExtractor implements ScmPayloadExtractor {

	@Override
	public Optional<JsonNode> extractPayload(MultiValueMap<String, String> headers, JsonNode body) {
		return headers.containsKey("X-GitHub-Event") ? Optional.of(body) : Optional.empty();
	}
}
