package network;

/** The content of a server command's reply: an error or an XML document. */
public abstract class ApiResponse {
}
