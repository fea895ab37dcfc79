/*
 * Returns the body of a GitLab hook, known by its X-Gitlab-Event header.
 */
package org.wellelix.hookserver.payload;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Optional;

import org.springframework.util.MultiValueMap;

public class GitlabScmPayloadExtractor implements ScmPayloadExtractor {

	@Override
	public Optional<JsonNode> extractPayload(MultiValueMap<String, String> headers, JsonNode body) {
		return headers.containsKey("X-Gitlab-Event") ? Optional.of(body) : Optional.empty();
	}
}
