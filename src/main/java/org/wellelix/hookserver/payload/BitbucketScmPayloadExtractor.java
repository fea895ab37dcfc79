/*
 * Returns the body of a Bitbucket hook, known by its X-Event-Key header.
 */
package org.wellelix.hookserver.payload;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Optional;

import org.springframework.util.MultiValueMap;

public class BitbucketScmPayloadExtractor implements ScmPayloadExtractor {

	@Override
	public Optional<JsonNode> extractPayload(MultiValueMap<String, String> headers, JsonNode body) {
		return headers.containsKey("X-Event-Key") ? Optional.of(body) : Optional.empty();
	}
}
