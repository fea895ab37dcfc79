/*
 * Receives hooks on POST /hookserver: 200 with the payload the extractor finds, else 400.
 */
package org.wellelix.hookserver.endpoint;

import com.fasterxml.jackson.databind.JsonNode;

import org.wellelix.hookserver.payload.ScmPayloadExtractor;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class HookServerEndpoint {

	/**
	 * The only collaborator this endpoint has. Its answer decides both whether the hook is
	 * accepted and which JSON is sent back.
	 */
	private final ScmPayloadExtractor extractor;

	public HookServerEndpoint(ScmPayloadExtractor extractor) {
		this.extractor = extractor;
	}

	/**
	 * Spring puts every request header into HttpHeaders, whose name lookups ignore case. It reads
	 * the JSON body into a JsonNode tree.
	 */
	@PostMapping("/hookserver")
	public ResponseEntity<JsonNode> receive(@RequestHeader HttpHeaders headers, @RequestBody JsonNode body) {
		// An empty Optional becomes a 400 with no body. A present value becomes the 200 body, and
		// it need not be the posted body.
		return this.extractor.extractPayload(headers, body).map(ResponseEntity::ok)
				.orElseGet(() -> ResponseEntity.badRequest().build());
	}
}
