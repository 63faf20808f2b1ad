// Stand-ins for Google DataTransport's CCT log request model and its encoders (their data classes and encoders are package-private in the served transport-backend-cct).
package transport

interface LogBatch
class LogBatchData : LogBatch
/**
 * Here the encoders encode nothing and the data classes hold no fields, while the library's
 * encoders encode each field of a request.
 */
class LogBatchEncoder { companion object { @JvmField val INSTANCE = LogBatchEncoder() } }

interface LogUpload
class LogUploadData : LogUpload
class LogUploadEncoder { companion object { @JvmField val INSTANCE = LogUploadEncoder() } }

interface ClientDetails
class ClientDetailsData : ClientDetails
class ClientDetailsEncoder { companion object { @JvmField val INSTANCE = ClientDetailsEncoder() } }

interface DeviceDetails
class DeviceDetailsData : DeviceDetails
class DeviceDetailsEncoder { companion object { @JvmField val INSTANCE = DeviceDetailsEncoder() } }

interface LogEntry
class LogEntryData : LogEntry
class LogEntryEncoder { companion object { @JvmField val INSTANCE = LogEntryEncoder() } }

interface NetworkDetails
class NetworkDetailsData : NetworkDetails
class NetworkDetailsEncoder { companion object { @JvmField val INSTANCE = NetworkDetailsEncoder() } }
